package app.elementary.report

internal object TopicReportAdapter : A4.a_2<SubjectReport.TopicReport> {

  /**
   * Rewinds so ElementaryCourseReportAdapter reads this element's object from its first key.
   */
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SubjectReport.TopicReport {
    // Rewind so the fragment adapter reads the same object
    reader.n()
    val topicReportDetails = ElementaryCourseReportAdapter.a(reader, customScalarAdapters)
    return SubjectReport.TopicReport(
      topicReportDetails = topicReportDetails
    )
  }

  /**
   * Writes no wrapper key, so the list element holds the details fields directly.
   */
  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SubjectReport.TopicReport) {
    ElementaryCourseReportAdapter.b(writer, customScalarAdapters, value.topicReportDetails)
  }
}
