/*
 * Writes the input variable of CourseListUpdateMySchoolbookSeriesListMutation, emitting its name
 * and then the object produced by SchoolbookSeriesInputAdapter; the caller must have opened the
 * variables object first.
 */
package app.graphql.adapter2

import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation
import apollo.adapter.SchoolbookSeriesInputAdapter

object InputVariableWriter {
    fun writeInput(writer: JsonWriter, value: CourseListUpdateMySchoolbookSeriesListMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input")
        Adapters.obj(SchoolbookSeriesInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
