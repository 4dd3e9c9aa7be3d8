/*
 * Reads and writes the OnSchoolbookSeries branch of CoursesWithCategoriesQuery, which carries just
 * a SchoolbookSeries fragment. SeriesTypeAdapter calls fromJson when the typename matches and
 * calls writeValue when the branch is set.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.elementary.report.SchoolbookSeriesFragmentAdapter
import app.graphql.operations.CoursesWithCategoriesQuery.OnSchoolbookSeries

object SeriesFragmentAdapter : Adapter<OnSchoolbookSeries> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSchoolbookSeries {
    // Rewinding lets SchoolbookSeriesFragmentAdapter read from the object's start, including the
    // __typename a caller may already have consumed.
    reader.rewind()
    val schoolbookSeriesFragment = SchoolbookSeriesFragmentAdapter.fromJson(reader, customScalarAdapters)
    return OnSchoolbookSeries(
      schoolbookSeriesFragment = schoolbookSeriesFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSchoolbookSeries) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSchoolbookSeries) {
    SchoolbookSeriesFragmentAdapter.write(writer, customScalarAdapters, value.schoolbookSeriesFragment)
  }
}
