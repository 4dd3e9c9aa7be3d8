/*
 * Wraps the fragment produced by TopicReportsAdapter in
 * ElementaryTopLevelContentReport.OnElementaryCourseReport. ElementaryTopLevelContentReportAdapter
 * uses it when the "ElementaryCourseReport" condition matches.
 */
package app.elementary.report

object OnElementaryCourseReportAdapter : A4.a_2<ElementaryTopLevelContentReport.OnElementaryCourseReport> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryTopLevelContentReport.OnElementaryCourseReport {
    // a calls reader.n() first, then reads the whole fragment with TopicReportsAdapter.
    reader.n()
    val elementaryCourseReportFragment = TopicReportsAdapter.a(reader, customScalarAdapters)
    return ElementaryTopLevelContentReport.OnElementaryCourseReport(
        elementaryCourseReportFragment = elementaryCourseReportFragment
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: ElementaryTopLevelContentReport.OnElementaryCourseReport,
  ) {
    TopicReportsAdapter.b(writer, customScalarAdapters, value.elementaryCourseReportFragment)
  }
}
