/*
 * Writes the courseCode variable of LastStudiedLessonQuery as a name and string value, so the
 * caller must already have opened the enclosing variables object.
 */
package app.graphql.adapter2

import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.LastStudiedLessonQuery

object CourseCodeVariableWriter {
    fun writeCourseCode(writer: JsonWriter, value: LastStudiedLessonQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("courseCode")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.courseCode)
    }
}
