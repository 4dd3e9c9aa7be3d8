/*
 * Wraps the DeletedContentReport inline fragment. Its deletedContentReportFragment is read and
 * written by LessonSessionReportsAdapter, so the enclosing object must carry a
 * lessonSessionReports list. b() writes that field without any key of its own.
 */
package app.elementary.report

internal object OnDeletedContentReportAdapter : A4.a_2<TopLevelContentReport.OnDeletedContentReport> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TopLevelContentReport.OnDeletedContentReport {
    // Rewind so the fragment adapter reads the same object
    reader.n()
    val deletedContentReportFragment = LessonSessionReportsAdapter.a(reader, customScalarAdapters)
    return TopLevelContentReport.OnDeletedContentReport(
      deletedContentReportFragment = deletedContentReportFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: TopLevelContentReport.OnDeletedContentReport) {
    LessonSessionReportsAdapter.b(writer, customScalarAdapters, value.deletedContentReportFragment)
  }
}
