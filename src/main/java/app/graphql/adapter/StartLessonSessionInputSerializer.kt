/*
 * Writes StartLessonSessionMutation's one variable, input, as a nested object whose fields
 * LessonProgressInputAdapter writes.
 */
package app.graphql.adapter

import apollo.adapter.LessonProgressInputAdapter
import app.graphql.elementary.StartLessonSessionMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object StartLessonSessionInputSerializer {
  fun writeVariables(writer: JsonWriter, value: StartLessonSessionMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("input")
    // obj() opens and closes the nested object around those fields; the outer object belongs to
    // the caller.
    LessonProgressInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
