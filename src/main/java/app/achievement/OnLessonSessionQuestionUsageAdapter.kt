/*
 * Reads and writes the question usage part of a content usage: a required list of answer usages,
 * each parsed by LessonSessionAnswerUsageAdapter.
 */
package app.achievement

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object OnLessonSessionQuestionUsageAdapter : Adapter<ElementaryRestudyDialogFragment.OnLessonSessionQuestionUsage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementaryRestudyDialogFragment.OnLessonSessionQuestionUsage {
    var lessonSessionAnswerUsages: List<ElementaryRestudyDialogFragment.LessonSessionAnswerUsage>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without buffering is enough here because LessonSessionAnswerUsageAdapter never
        // rewinds. list() reads the array, so [] gives an empty list.
        0 -> lessonSessionAnswerUsages = LessonSessionAnswerUsageAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // An absent list raises an error. The same error results if the reader was not rewound to the
    // first field before this adapter ran.
    if (lessonSessionAnswerUsages == null) {
      missingField(reader, "lessonSessionAnswerUsages")
    }

    return ElementaryRestudyDialogFragment.OnLessonSessionQuestionUsage(
      lessonSessionAnswerUsages = lessonSessionAnswerUsages!!
    )
  }

  /**
   * Writes into the object already opened for the content usage, after its __typename.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementaryRestudyDialogFragment.OnLessonSessionQuestionUsage) {
    writer.name("lessonSessionAnswerUsages")
    LessonSessionAnswerUsageAdapter.obj().list().toJson(writer, customScalarAdapters, value.lessonSessionAnswerUsages)
  }

  private val RESPONSE_NAMES = listOf(
    "lessonSessionAnswerUsages"
  )
}
