package apollo.adapter

import json.JsonReader
import json.JsonWriter
import app.context.Adapter
import app.context.CustomScalarAdapters
import app.context.NullableStringAdapter
import app.context.Optional
import app.context.StringAdapter
import app.context.list
import app.context.presentAdapter
import app.input.SchoolbookSeriesInput

/**
 * Serialises SchoolbookSeriesInput; reading it throws.
 */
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
    // Omitted when Absent.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    // Both lists are required; an empty list is written as [], never omitted.
    writer.name("schoolbookSeriesNotApplicableSubjectCodes")
    // Each subject code is written as its raw string through SubjectCodeAdapter.
    list(SubjectCodeAdapter).toJson(writer, customScalarAdapters,
        value.schoolbookSeriesNotApplicableSubjectCodes)
    writer.name("selectedSchoolbookSeriesCodes")
    list(StringAdapter).toJson(writer, customScalarAdapters, value.selectedSchoolbookSeriesCodes)
  }
}
