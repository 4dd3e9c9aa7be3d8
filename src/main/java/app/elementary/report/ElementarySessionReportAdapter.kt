/*
 * Wraps ElementarySlideSessionReportFragment in
 * ElementaryLessonSessionReportFragment.OnElementarySlideSessionReport, delegating both reading
 * and writing to ElementarySlideSessionReportAdapter.
 */
package app.elementary.report

object ElementarySessionReportAdapter : A4.a_2<ElementaryLessonSessionReportFragment.OnElementarySlideSessionReport> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryLessonSessionReportFragment.OnElementarySlideSessionReport {
    // a calls reader.n() first, then hands the same reader to
    // ElementarySlideSessionReportAdapter.a.
    reader.n()
    val elementarySlideSessionReportFragment = ElementarySlideSessionReportAdapter.a(reader, customScalarAdapters)
    return ElementaryLessonSessionReportFragment.OnElementarySlideSessionReport(
        elementarySlideSessionReportFragment = elementarySlideSessionReportFragment
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: ElementaryLessonSessionReportFragment.OnElementarySlideSessionReport,
  ) {
    // Only the delegate's keys are written, because the wrapper adds no key of its own.
    ElementarySlideSessionReportAdapter.b(writer, customScalarAdapters, value.elementarySlideSessionReportFragment)
  }
}
