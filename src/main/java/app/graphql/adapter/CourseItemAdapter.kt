/*
 * Converts one course entry of the daily report between JSON and
 * ElementaryDailyDrataViaQuery.CourseReport. Reading first picks out "__typename", then rewinds
 * the reader so that ElementaryTopLevelContentReportAdapter can parse the same object into the
 * nested report. Writing puts "__typename" and then that adapter's fields into one object.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.elementary.report.ElementaryTopLevelContentReportAdapter
import app.graphql.elementary.ElementaryDailyDrataViaQuery

internal object CourseItemAdapter : Adapter<ElementaryDailyDrataViaQuery.CourseReport> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun read(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ElementaryDailyDrataViaQuery.CourseReport {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, the report adapter would start where the loop stopped rather than at the
    // object's first field.
    reader.rewind()
    val elementaryTopLevelContentReport = ElementaryTopLevelContentReportAdapter.read(reader,
        customScalarAdapters)

    return ElementaryDailyDrataViaQuery.CourseReport(
        __typename = __typename ?: missingField(reader, "__typename"),
        elementaryTopLevelContentReport = elementaryTopLevelContentReport
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ElementaryDailyDrataViaQuery.CourseReport,
  ) {
    // The write order mirrors read: the type name comes first, then the report adds its own fields
    // to the same object without a separate name.
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    ElementaryTopLevelContentReportAdapter.toJson(writer, customScalarAdapters,
        value.elementaryTopLevelContentReport)
  }
}
