/*
 * Writes the variables of AlnoVioUpdateMySchoolbookSeriesListMutation as JSON: one "input" field
 * whose object is written by SchoolbookSeriesInputAdapter. The obj() wrapper opens and closes that
 * nested object around the fields the input adapter writes.
 */
package app.graphql.adapter2

import apollo.adapter.SchoolbookSeriesInputAdapter
import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object SubjectsInputAdapter {
  fun write(
    writer: JsonWriter,
    value: AlnoVioUpdateMySchoolbookSeriesListMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("input")
    SchoolbookSeriesInputAdapter.obj().toJson(
        writer,
        customScalarAdapters,
        value.input
    )
  }
}
