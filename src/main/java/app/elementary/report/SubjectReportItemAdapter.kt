/*
 * Reads one element of a course report's bundleReports by rewinding to the element's start,
 * parsing it whole with ReportSectionAdapter, and wrapping the section in SubjectReportItem. The
 * rewind only works on a buffered reader, which BundleReportAdapter supplies through obj(true).
 * Writing emits the section's fields straight into the element's object.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SubjectReportItemAdapter : Adapter<CourseReportFragment.SubjectReportItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseReportFragment.SubjectReportItem {
    // The fragment reads the same object again from its start.
    reader.rewind()
    val reportSection = ReportSectionAdapter.fromJson(reader, customScalarAdapters)
    return CourseReportFragment.SubjectReportItem(
      reportSection = reportSection
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseReportFragment.SubjectReportItem
  ) {
    ReportSectionAdapter.toJson(writer, customScalarAdapters, value.reportSection)
  }
}
