/*
 * Reads a TopLevelContentReport by first finding __typename, then letting each matching inline
 * fragment adapter read the same object again. b() writes __typename and then the fields of
 * whichever fragments are present, all at one level.
 */
package app.elementary.report

internal object ReportAdapter : A4.a_2<TopLevelContentReport> {
  private val NAMES: List<String> = listOf("__typename")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TopLevelContentReport {
    var __typename: String? = null

    while (true) {
      when (reader.f1(NAMES)) {
        0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the other adapters here, a missing __typename throws IllegalStateException directly,
    // since both type checks below depend on it.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Type conditions on __typename select the inline fragments to read
    var onCourseReport: TopLevelContentReport.OnCourseReport? = null
    // Each check is independent, so a __typename satisfying both conditions fills both fields, and
    // one satisfying neither leaves both null.
    if (A4.l_2.b(A4.l_2.e("CourseReport"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      // Rewinding before each fragment read means neither read depends on what the other one
      // consumed.
      reader.n()
      onCourseReport = OnCourseReportAdapter.a(reader, customScalarAdapters)
    }
    var onDeletedContentReport: TopLevelContentReport.OnDeletedContentReport? = null
    if (A4.l_2.b(A4.l_2.e("DeletedContentReport"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.n()
      onDeletedContentReport = OnDeletedContentReportAdapter.a(reader, customScalarAdapters)
    }
    return TopLevelContentReport(
      __typename = __typename,
      onCourseReport = onCourseReport,
      onDeletedContentReport = onDeletedContentReport
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: TopLevelContentReport) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    if (value.onCourseReport != null) {
      OnCourseReportAdapter.b(writer, customScalarAdapters, value.onCourseReport)
    }
    if (value.onDeletedContentReport != null) {
      OnDeletedContentReportAdapter.b(writer, customScalarAdapters, value.onDeletedContentReport)
    }
  }
}
