/*
 * Converts the JSON object that holds one "topicCode" string to and from
 * LastStudiedTopicLessonsFragment.ArithmeticLastStudiedLesson. LastStudiedTopicLessonsAdapter uses
 * it for the "arithmeticLastStudiedLesson" field.
 */
package app.lesson.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.MissingFields

// 型 'ArithmeticLastStudiedLesson' を読み書きするためのアダプタ。
internal object ArithmeticLastStudiedLessonAdapter :
    Adapter<LastStudiedTopicLessonsFragment.ArithmeticLastStudiedLesson> {
  private val RESPONSE_NAMES = listOf(
          "topicCode"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastStudiedTopicLessonsFragment.ArithmeticLastStudiedLesson {
    var topicCode: String? = null

    // selectName gives the index of the matched name in RESPONSE_NAMES, so 0 means "topicCode".
    // Any other result ends the loop, and a repeated "topicCode" overwrites the earlier value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> topicCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the loop ended without setting topicCode, the value comes from MissingFields.missingField
    // with the reader and the field name.
    return LastStudiedTopicLessonsFragment.ArithmeticLastStudiedLesson(
          topicCode = topicCode ?: MissingFields.missingField(reader, "topicCode")
        )
  }

  /**
   * Writes a name and value with no beginObject/endObject, so the caller must already have an
   * object open on the writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastStudiedTopicLessonsFragment.ArithmeticLastStudiedLesson) {
    writer.name("topicCode")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)
  }
}
