/*
 * Builds each SchoolbookSeriesListBySubjectQuery list item from the SchoolbookSeries fragment
 * alone. fromJson rewinds and lets SchoolbookSeriesFragmentAdapter read the whole object. toJson
 * returns that fragment to the same adapter through writeValue.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.elementary.report.SchoolbookSeriesFragmentAdapter
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery.SchoolbookSeriesListBySubject as SchoolbookSeriesItem

object ProgressFragmentAdapter : Adapter<SchoolbookSeriesItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SchoolbookSeriesItem {
    reader.rewind()
    val schoolbookSeriesFragment = SchoolbookSeriesFragmentAdapter.fromJson(reader, customScalarAdapters)
    return SchoolbookSeriesItem(
      schoolbookSeriesFragment = schoolbookSeriesFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SchoolbookSeriesItem) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Writes only the fragment's fields and no enclosing object, so it must be called while the
   * caller's object is open.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SchoolbookSeriesItem) {
    SchoolbookSeriesFragmentAdapter.write(writer, customScalarAdapters, value.schoolbookSeriesFragment)
  }
}
