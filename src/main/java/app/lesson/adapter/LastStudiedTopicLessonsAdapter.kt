/*
 * Reads and writes LastStudiedTopicLessonsFragment from a JSON object with two optional nested
 * objects. Each one is delegated to its own adapter: ArithmeticLastStudiedLessonAdapter for
 * "arithmeticLastStudiedLesson" and JapaneseLastStudiedLessonAdapter for
 * "japaneseLastStudiedLesson". Each inner adapter is wrapped by Adapters.obj and
 * Adapters.nullable, so a JSON null or an absent field yields a null property.
 */
package app.lesson.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// 型 'LastStudiedTopicLessonsFragment' を読み書きするためのアダプタ。
internal object LastStudiedTopicLessonsAdapter : Adapter<LastStudiedTopicLessonsFragment> {
  private val RESPONSE_NAMES = listOf(
          "arithmeticLastStudiedLesson",
          "japaneseLastStudiedLesson"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastStudiedTopicLessonsFragment {
    var arithmeticLastStudiedLesson: LastStudiedTopicLessonsFragment.ArithmeticLastStudiedLesson? = null
    var japaneseLastStudiedLesson: LastStudiedTopicLessonsFragment.JapaneseLastStudiedLesson? = null

    // Index 0 selects the arithmetic lesson and index 1 the Japanese lesson, matching the order in
    // RESPONSE_NAMES. Reordering that list without changing these branches would swap the fields.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> arithmeticLastStudiedLesson =
            Adapters.nullable(Adapters.obj(ArithmeticLastStudiedLessonAdapter)).fromJson(reader,
            customScalarAdapters)
        1 -> japaneseLastStudiedLesson =
            Adapters.nullable(Adapters.obj(JapaneseLastStudiedLessonAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // No missing-field check is made here: a field that never appeared simply stays null, because
    // both properties are nullable.
    return LastStudiedTopicLessonsFragment(
          arithmeticLastStudiedLesson = arithmeticLastStudiedLesson,
          japaneseLastStudiedLesson = japaneseLastStudiedLesson
        )
  }

  /**
   * Both names are always written, even when a value is null, so the output always carries both
   * keys. Their order matches RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastStudiedTopicLessonsFragment) {
    writer.name("arithmeticLastStudiedLesson")
    Adapters.nullable(Adapters.obj(ArithmeticLastStudiedLessonAdapter)).toJson(writer,
        customScalarAdapters, value.arithmeticLastStudiedLesson)

    writer.name("japaneseLastStudiedLesson")
    Adapters.nullable(Adapters.obj(JapaneseLastStudiedLessonAdapter)).toJson(writer,
        customScalarAdapters, value.japaneseLastStudiedLesson)
  }
}
