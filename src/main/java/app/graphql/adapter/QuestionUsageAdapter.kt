/*
 * Parses a lesson-session content usage in two passes. The first pass scans the object for
 * __typename. If that name selects the question-usage fragment, the adapter rewinds and lets
 * AnswerUsagesAdapter read the same object again. toJson writes __typename and then, when present,
 * the fragment's fields into that same object.
 */
package app.graphql.adapter

import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.LessonSessionContentUsage
import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.OnLessonSessionQuestionUsage
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object QuestionUsageAdapter : Adapter<LessonSessionContentUsage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LessonSessionContentUsage {
      var onLessonSessionQuestionUsage: OnLessonSessionQuestionUsage? = null
      var typename: String? = null
      // selectName skips every other key, so this pass consumes the whole object and leaves the
      // reader at its end.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = typename
      // Without __typename no fragment can be chosen, so this throws IllegalStateException before
      // the type check.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Re-reads the object for the inline fragment when the typename matches
      if (possibleTypes("LessonSessionQuestionUsage").evaluate(
            customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns to the first key of this object, which needs a reader that supports
        // rewinding. With __typename "LessonSessionQuestionUsage" the fragment is parsed; with any
        // other name, onLessonSessionQuestionUsage stays null.
        reader.rewind()
        onLessonSessionQuestionUsage = AnswerUsagesAdapter.fromJson(reader, customScalarAdapters)
      }
      return LessonSessionContentUsage(
        __typename = __typename,
        onLessonSessionQuestionUsage = onLessonSessionQuestionUsage
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LessonSessionContentUsage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No extra key is written for the fragment; its lessonSessionAnswerUsages field lands beside
      // __typename.
      value.onLessonSessionQuestionUsage?.let { ii ->
        AnswerUsagesAdapter.toJson(writer, customScalarAdapters, ii)
      }
    }

    private val FIELD_NAMES = listOf("__typename")
}
