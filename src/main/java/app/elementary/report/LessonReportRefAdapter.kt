/*
 * Wraps ElementaryLessonReportFragment in TopicReportDetails.LessonReportRef, delegating both
 * reading and writing to ElementaryLessonReportFragmentAdapter. ElementaryCourseReportAdapter
 * applies it to each lessonReports element.
 */
package app.elementary.report

object LessonReportRefAdapter : A4.a_2<TopicReportDetails.LessonReportRef> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TopicReportDetails.LessonReportRef {
    // a calls reader.n() first, then passes the same reader to
    // ElementaryLessonReportFragmentAdapter.a.
    reader.n()
    val elementaryLessonReportFragment = ElementaryLessonReportFragmentAdapter.a(reader,
        customScalarAdapters)
    return TopicReportDetails.LessonReportRef(
        elementaryLessonReportFragment = elementaryLessonReportFragment
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: TopicReportDetails.LessonReportRef,
  ) {
    ElementaryLessonReportFragmentAdapter.b(writer, customScalarAdapters,
        value.elementaryLessonReportFragment)
  }
}
