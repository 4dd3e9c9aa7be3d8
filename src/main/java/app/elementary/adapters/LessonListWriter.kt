/*
 * Serialises the variables of LessonListQuery into the JSON object the caller has begun. It writes
 * the single topicCode key, encoded through Apollo's StringAdapter, whatever value
 * withDefaultValues has.
 */
package app.elementary.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import elementary.query.LessonListQuery

/**
 * Writes the variables of LessonListQuery: topicCode, required.
 */
object LessonListWriter {
  @Suppress("UNUSED_PARAMETER")
  fun write(writer: JsonWriter, value: LessonListQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("topicCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)
  }
}
