/*
 * Serialises a SchoolbookSeriesInput into GraphQL variables JSON and refuses the read direction.
 * Besides the optional clientMutationId, it always writes two lists. Subject codes go through
 * SubjectCodeAdapter as raw enum strings, and selected series codes are written as plain strings.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import app.context.StringAdapter
import app.context.list
import com.apollographql.apollo.api.PresentAdapter as presentAdapter
import app.input.SchoolbookSeriesInput

object SchoolbookSeriesInputAdapter : Adapter<SchoolbookSeriesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SchoolbookSeriesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SchoolbookSeriesInput,
  ) {
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      // Absent skips the key; Present(null) sends a JSON null.
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    writer.name("schoolbookSeriesNotApplicableSubjectCodes")
    // Each element goes through SubjectCodeAdapter, which writes the enum's raw value.
    list(SubjectCodeAdapter).toJson(writer, customScalarAdapters,
        value.schoolbookSeriesNotApplicableSubjectCodes)
    writer.name("selectedSchoolbookSeriesCodes")
    // There is no Optional around this list, so it is written on every call, even when empty.
    list(StringAdapter).toJson(writer, customScalarAdapters, value.selectedSchoolbookSeriesCodes)
  }
}
