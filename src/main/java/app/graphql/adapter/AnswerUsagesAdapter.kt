/*
 * Reads and writes the question-usage inline fragment, which holds one array,
 * lessonSessionAnswerUsages, whose elements are objects handled by IsCorrectAdapter.
 * QuestionUsageAdapter calls fromJson after rewinding, so the reader sits at the start of the same
 * object that also carries __typename.
 */
package app.graphql.adapter

import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.LessonSessionAnswerUsage
import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.OnLessonSessionQuestionUsage
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AnswerUsagesAdapter : Adapter<OnLessonSessionQuestionUsage> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            OnLessonSessionQuestionUsage {
          var lessonSessionAnswerUsages: List<LessonSessionAnswerUsage>? = null
          // selectName skips keys not in FIELD_NAMES, such as __typename here, and returns -1 when
          // the object has no more keys, which ends the loop through else.
          while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              0 -> lessonSessionAnswerUsages = IsCorrectAdapter.obj().list().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          // An empty array [] passes this check; only an absent key fails it.
          if (lessonSessionAnswerUsages == null) {
            missingField(reader, "lessonSessionAnswerUsages")
          }
          return OnLessonSessionQuestionUsage(
            lessonSessionAnswerUsages = lessonSessionAnswerUsages
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnLessonSessionQuestionUsage
        ) {
          writer.name("lessonSessionAnswerUsages")
          IsCorrectAdapter.obj().list().toJson(writer, customScalarAdapters,
              value.lessonSessionAnswerUsages)
        }

        private val FIELD_NAMES = listOf("lessonSessionAnswerUsages")
      }
