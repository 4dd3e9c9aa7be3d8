/*
 * Writes the variables of BrivoZoCourseQuery as JSON, here only the "courseCode" string; opening
 * and closing the enclosing object is left to the caller.
 */
package app.graphql.adapter2

import app.graphql.operations.BrivoZoCourseQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object CourseCodeInputAdapter {
  fun write(
    writer: JsonWriter,
    value: BrivoZoCourseQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("courseCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.courseCode)
  }
}
