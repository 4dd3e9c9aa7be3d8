/*
 * Reads one content usage by first taking its __typename. Only when that type is
 * LessonSessionQuestionUsage does it rewind and read the same object again for the answer list.
 */
package app.achievement

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object LessonSessionContentUsageAdapter : Adapter<ElementaryRestudyDialogFragment.LessonSessionContentUsage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementaryRestudyDialogFragment.LessonSessionContentUsage {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the other required fields, a missing __typename throws IllegalStateException directly
    // instead of going through missingField.
    typename ?: throw IllegalStateException("__typename was not found")

    var onLessonSessionQuestionUsage: ElementaryRestudyDialogFragment.OnLessonSessionQuestionUsage? = null;
    // evaluate checks the typename against the possible types. For example,
    // "LessonSessionQuestionUsage" enters the branch, while any other typename leaves
    // onLessonSessionQuestionUsage null.
    if (possibleTypes("LessonSessionQuestionUsage").evaluate(
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      // The loop above has already passed the object's fields. Without rewind, the nested adapter
      // would find no lessonSessionAnswerUsages and fail in missingField.
      reader.rewind()
      onLessonSessionQuestionUsage = OnLessonSessionQuestionUsageAdapter.fromJson(reader, customScalarAdapters)
    }

    return ElementaryRestudyDialogFragment.LessonSessionContentUsage(
      __typename = typename,
      onLessonSessionQuestionUsage = onLessonSessionQuestionUsage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementaryRestudyDialogFragment.LessonSessionContentUsage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The answer list is written into the same object after __typename, and nothing more is
    // written for other types.
    value.onLessonSessionQuestionUsage?.let { OnLessonSessionQuestionUsageAdapter.toJson(writer, customScalarAdapters, it) }
  }

  private val RESPONSE_NAMES = listOf(
    "__typename"
  )
}
