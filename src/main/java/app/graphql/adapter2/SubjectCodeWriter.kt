/*
 * Writes the subjectCode variable of SchoolbookSeriesListBySubjectQuery into an already opened
 * JSON object, delegating the value to SubjectCodeAdapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery
import apollo.adapter.SubjectCodeAdapter

object SubjectCodeWriter {
        fun writeInput(
        writer: JsonWriter,
        value: SchoolbookSeriesListBySubjectQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
          // The caller must open and close the surrounding object.
          writer.name("subjectCode")
          SubjectCodeAdapter.write(writer, customScalarAdapters, value.subjectCode)
        }
}
