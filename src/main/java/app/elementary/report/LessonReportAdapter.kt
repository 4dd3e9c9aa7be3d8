/*
 * Wraps LessonReportFragment as TopicReportFragment.LessonReport: a() hands the rewound reader to
 * LessonReportFragmentAdapter, and b() writes the fragment's fields directly, with no key of its
 * own around them.
 */
package app.elementary.report

internal object LessonReportAdapter : A4.a_2<TopicReportFragment.LessonReport> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TopicReportFragment.LessonReport {
    // Rewind so the fragment adapter reads the same object
    reader.n()
    val lessonReportFragment = LessonReportFragmentAdapter.a(reader, customScalarAdapters)
    return TopicReportFragment.LessonReport(
      lessonReportFragment = lessonReportFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: TopicReportFragment.LessonReport) {
    LessonReportFragmentAdapter.b(writer, customScalarAdapters, value.lessonReportFragment)
  }
}
