/*
 * Reads and writes LastStudiedTopicLessonsFragment.JapaneseLastStudiedLesson as a JSON object with
 * the single string field "topicCode". It mirrors the arithmetic adapter and serves the
 * "japaneseLastStudiedLesson" field of LastStudiedTopicLessonsAdapter.
 */
package app.lesson.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.MissingFields

// 型 'JapaneseLastStudiedLesson' を読み書きするためのアダプタ。
internal object JapaneseLastStudiedLessonAdapter :
    Adapter<LastStudiedTopicLessonsFragment.JapaneseLastStudiedLesson> {
  private val RESPONSE_NAMES = listOf(
          "topicCode"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastStudiedTopicLessonsFragment.JapaneseLastStudiedLesson {
    var topicCode: String? = null

    // Index 0 of RESPONSE_NAMES is "topicCode". Every other index breaks out, leaving whatever
    // topicCode held at that point.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> topicCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // topicCode is non-null in the data class, so a missing field is routed to
    // MissingFields.missingField instead of passing null.
    return LastStudiedTopicLessonsFragment.JapaneseLastStudiedLesson(
          topicCode = topicCode ?: MissingFields.missingField(reader, "topicCode")
        )
  }

  /**
   * Only the field is emitted; opening and closing the enclosing object is the caller's job.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastStudiedTopicLessonsFragment.JapaneseLastStudiedLesson) {
    writer.name("topicCode")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)
  }
}
