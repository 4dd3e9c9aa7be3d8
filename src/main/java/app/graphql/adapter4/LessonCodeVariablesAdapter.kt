/*
 * Writes the only variable of ElementaryLastStudiedLessonSessionOnLessonQuery, the name lessonCode
 * followed by its string value. withDefaultValues is never read, so the output is the same
 * whichever flag is passed.
 */
package app.graphql.adapter4

import app.graphql.ElementaryLastStudiedLessonSessionOnLessonQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of ElementaryLastStudiedLessonSessionOnLessonQuery: lessonCode, required.
 */
object LessonCodeVariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  fun serializeVariables(
    writer: JsonWriter,
    value: ElementaryLastStudiedLessonSessionOnLessonQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("lessonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
  }
}
