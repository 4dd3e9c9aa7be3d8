/*
 * Reads and writes one answer usage, which is a single required boolean isCorrect.
 */
package app.achievement

import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LessonSessionAnswerUsageAdapter : Adapter<ElementaryRestudyDialogFragment.LessonSessionAnswerUsage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementaryRestudyDialogFragment.LessonSessionAnswerUsage {
    var isCorrect: Boolean? = null

    // Only isCorrect is matched, and any other selectName result ends the loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // An absent isCorrect raises an error through missingField, so false is never assumed as a
    // default.
    if (isCorrect == null) {
      missingField(reader, "isCorrect")
    }

    return ElementaryRestudyDialogFragment.LessonSessionAnswerUsage(
      isCorrect = isCorrect!!
    )
  }

  /**
   * Writes just the name and value. The array element's braces come from obj() in
   * OnLessonSessionQuestionUsageAdapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementaryRestudyDialogFragment.LessonSessionAnswerUsage) {
    writer.name("isCorrect")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
  }

  private val RESPONSE_NAMES = listOf(
    "isCorrect"
  )
}
