/*
 * Reads one topic report element by rewinding to the element's start, parsing it with
 * TopicReportFragmentAdapter2, and wrapping the result in ReportSection.TopicReport.
 * ReportSectionAdapter buffers each element with obj(true) so that the rewind can go back. Writing
 * passes the value straight to TopicReportFragmentAdapter2 inside the element's object.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TopicReportFragmentAdapter : Adapter<ReportSection.TopicReport> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReportSection.TopicReport {
    // The fragment reads the same object again from its start.
    reader.rewind()
    val topicReportFragment = TopicReportFragmentAdapter2.fromJson(reader,
        customScalarAdapters)
    return ReportSection.TopicReport(
      topicReportFragment = topicReportFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportSection.TopicReport
  ) {
    TopicReportFragmentAdapter2.toJson(writer, customScalarAdapters, value.topicReportFragment)
  }
}
