/*
 * Wraps the fragment produced by LessonSessionReportsAdapter2 in
 * ElementaryTopLevelContentReport.OnElementaryDeletedContentReport.
 * ElementaryTopLevelContentReportAdapter uses it when the "ElementaryDeletedContentReport"
 * condition matches.
 */
package app.elementary.report

object OnElementaryDeletedContentReportAdapter : A4.a_2<ElementaryTopLevelContentReport.OnElementaryDeletedContentReport> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      ElementaryTopLevelContentReport.OnElementaryDeletedContentReport {
    reader.n()
    // a calls reader.n() first, then reads the fragment with LessonSessionReportsAdapter2. b
    // writes only that adapter's keys.
    val elementaryDeletedContentReportFragment = LessonSessionReportsAdapter2.a(reader,
        customScalarAdapters)
    return ElementaryTopLevelContentReport.OnElementaryDeletedContentReport(
        elementaryDeletedContentReportFragment = elementaryDeletedContentReportFragment
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: ElementaryTopLevelContentReport.OnElementaryDeletedContentReport,
  ) {
    LessonSessionReportsAdapter2.b(writer, customScalarAdapters,
        value.elementaryDeletedContentReportFragment)
  }
}
