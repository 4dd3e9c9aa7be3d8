/*
 * Produces the OnSchoolbookSeries branch of the profile query by reading the current object
 * through SchoolbookSeriesFragmentAdapter. SeriesUnionAdapter calls it after its own rewind, and
 * this adapter rewinds again before reading.
 */
package app.graphql.adapter

import app.elementary.report.SchoolbookSeriesFragmentAdapter
import app.graphql.elementary.MyPageProfileQuery.OnSchoolbookSeries
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object SeriesFragmentAdapter : Adapter<OnSchoolbookSeries> {
  /**
   * Relies on a rewindable reader, so the fragment sees every field of the object, not only those
   * past the current position.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSchoolbookSeries {
    // The fragment is read from the start of the same object
    reader.rewind()
    return OnSchoolbookSeries(
        schoolbookSeriesFragment = SchoolbookSeriesFragmentAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  /**
   * The wrapper adds no fields, so its JSON is exactly the fragment's JSON.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSchoolbookSeries) {
    SchoolbookSeriesFragmentAdapter.toJson(writer, customScalarAdapters, value.schoolbookSeriesFragment)
  }
}
