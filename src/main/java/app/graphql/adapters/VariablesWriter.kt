/*
 * Serializes the only variable of MyElementaryMonthlyFirstRecommendedLessonsQuery, the name
 * seriesCode followed by its string value. withDefaultValues is ignored, so callers get the same
 * output whichever flag they pass.
 */
package app.graphql.adapters

import app.lesson.graphql.MyElementaryMonthlyFirstRecommendedLessonsQuery

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of MyElementaryMonthlyFirstRecommendedLessonsQuery: seriesCode, required.
 */
internal object VariablesWriter {
  @Suppress("UNUSED_PARAMETER")
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    operation: MyElementaryMonthlyFirstRecommendedLessonsQuery,
  ) {
    writer.name("seriesCode")
    StringAdapter.toJson(writer, customScalarAdapters, operation.seriesCode)
  }
}
