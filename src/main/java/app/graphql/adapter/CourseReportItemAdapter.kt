/*
 * Converts one course entry of the weekly report between JSON and
 * ElementaryWeeklyDrataViaQuery.CourseReport. The loop keeps only "__typename" and ends as soon as
 * selectName yields anything other than 0. After a rewind, ElementaryTopLevelContentReportAdapter
 * reads the whole object again to build the nested report, and write emits the same two parts in
 * the same order.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.elementary.report.ElementaryTopLevelContentReportAdapter
import app.graphql.elementary.ElementaryWeeklyDrataViaQuery

internal object CourseReportItemAdapter : Adapter<ElementaryWeeklyDrataViaQuery.CourseReport> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ElementaryWeeklyDrataViaQuery.CourseReport {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding puts the reader back at the start of this object, which the report adapter needs
    // because it parses fields the loop has already passed.
    reader.rewind()
    val elementaryTopLevelContentReport = ElementaryTopLevelContentReportAdapter.read(reader,
        customScalarAdapters)

    return ElementaryWeeklyDrataViaQuery.CourseReport(
        __typename = __typename ?: missingField(reader, "__typename"),
        elementaryTopLevelContentReport = elementaryTopLevelContentReport
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ElementaryWeeklyDrataViaQuery.CourseReport,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // The report's fields are written straight after "__typename" into the same object, matching
    // how read takes both from one object.
    ElementaryTopLevelContentReportAdapter.toJson(writer, customScalarAdapters,
        value.elementaryTopLevelContentReport)
  }
}
