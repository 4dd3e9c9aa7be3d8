/*
 * Reads and writes SchoolbookSeriesListBySubjectQuery.Data, whose single field is a list of
 * entries parsed by ProgressFragmentAdapter. The list itself is required, while each entry may be
 * null, as the nullable wrapper inside Adapters.list shows. The import alias gives the query's
 * nested type the name ProgressFragment.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.graphql.exception.MissingFieldException
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery.SchoolbookSeriesListBySubject as ProgressFragment
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery

object SeriesListAdapter : Adapter<SchoolbookSeriesListBySubjectQuery.Data> {
  private val RESPONSE_NAMES = listOf("schoolbookSeriesListBySubject")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SchoolbookSeriesListBySubjectQuery.Data {
    // The outer "?" only marks the field as not yet read; the inner "?" lets individual entries
    // stay null in the result.
    var schoolbookSeriesListBySubject: List<ProgressFragment?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> schoolbookSeriesListBySubject = Adapters.list(Adapters.nullable(ProgressFragmentAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent key leaves the variable null and fails here. An empty list passes and yields Data
    // with no entries.
    if (schoolbookSeriesListBySubject == null) {
      MissingFields.missingField(reader, "schoolbookSeriesListBySubject")
      throw MissingFieldException()
    }

    return SchoolbookSeriesListBySubjectQuery.Data(
        schoolbookSeriesListBySubject = schoolbookSeriesListBySubject
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SchoolbookSeriesListBySubjectQuery.Data) {
    writer.name("schoolbookSeriesListBySubject")
    // Uses the same list-of-nullable adapter as fromJson, so null entries are written back in
    // place.
    Adapters.list(Adapters.nullable(ProgressFragmentAdapter, true)).toJson(writer, customScalarAdapters,
        value.schoolbookSeriesListBySubject)
  }
}
