/*
 * Maps SchoolbookData.PresetSchoolbookSeries to and from JSON by handing the whole object to
 * SchoolbookSeriesFragmentAdapter and storing its result as the only field. This wrapper reads and
 * writes no field names itself.
 */
package app.graphql.adapter2

import app.elementary.report.SchoolbookSeriesFragmentAdapter
import app.graphql.operations.SchoolbookData
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SchoolbookSeriesDataAdapter : Adapter<SchoolbookData.PresetSchoolbookSeries> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SchoolbookData.PresetSchoolbookSeries {
    // Rewinding to the start of the object relies on a buffered reader; the caller in
    // SubjectSelectionDataAdapter supplies one with obj(true).
    reader.rewind()

    val schoolbookSeriesFragment =
      SchoolbookSeriesFragmentAdapter.fromJson(reader, customScalarAdapters)

    return SchoolbookData.PresetSchoolbookSeries(
        schoolbookSeriesFragment = schoolbookSeriesFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SchoolbookData.PresetSchoolbookSeries
  ) {
    // The fragment's fields are written into the object that the caller has already opened.
    SchoolbookSeriesFragmentAdapter.toJson(writer, customScalarAdapters,
        value.schoolbookSeriesFragment)
  }
}
