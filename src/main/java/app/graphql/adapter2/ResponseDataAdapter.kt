/*
 * Wraps SchoolbookSeriesFragment for AlnoVioCoursesQuery's OnSchoolbookSeries. Reading rewinds the
 * JSON object and hands it whole to SchoolbookSeriesFragmentAdapter, and writing delegates
 * straight to that adapter's write.
 */
package app.graphql.adapter2

import app.elementary.report.SchoolbookSeriesFragmentAdapter
import app.graphql.operations.AlnoVioCoursesQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ResponseDataAdapter : Adapter<AlnoVioCoursesQuery.OnSchoolbookSeries> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioCoursesQuery.OnSchoolbookSeries {
    // The fragment adapter reads the object again from its start
    reader.rewind()
    val SchoolbookSeriesFragment = SchoolbookSeriesFragmentAdapter.fromJson(reader, customScalarAdapters)
    return AlnoVioCoursesQuery.OnSchoolbookSeries(
        schoolbookSeriesFragment = SchoolbookSeriesFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlnoVioCoursesQuery.OnSchoolbookSeries) {
    // OnSchoolbookSeries carries only the fragment, so its JSON output is exactly the fragment's
    // fields.
    SchoolbookSeriesFragmentAdapter.write(writer, customScalarAdapters, value.schoolbookSeriesFragment)
  }
}
