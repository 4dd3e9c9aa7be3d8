/*
 * Wraps the CourseReport inline fragment: a() rewinds the reader and lets BundleReportAdapter read
 * the whole object as courseReportFragment, and b() writes that fragment's fields straight into
 * the enclosing object.
 */
package app.elementary.report

internal object OnCourseReportAdapter : A4.a_2<TopLevelContentReport.OnCourseReport> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TopLevelContentReport.OnCourseReport {
    // Rewind so the fragment adapter reads the same object
    reader.n()
    val courseReportFragment = BundleReportAdapter.a(reader, customScalarAdapters)
    return TopLevelContentReport.OnCourseReport(
      courseReportFragment = courseReportFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: TopLevelContentReport.OnCourseReport) {
    BundleReportAdapter.b(writer, customScalarAdapters, value.courseReportFragment)
  }
}
