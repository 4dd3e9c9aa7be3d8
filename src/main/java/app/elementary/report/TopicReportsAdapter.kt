/*
 * Reads and writes SubjectReport, made of a required name and a required topicReports list. b()
 * writes each element through the same composed adapter around TopicReportAdapter, so one element
 * adapter serves both directions.
 */
package app.elementary.report

internal object TopicReportsAdapter : A4.a_2<SubjectReport> {
  private val NAMES: List<String> = listOf("name", "topicReports")

  /**
   * Elements of topicReports go through TopicReportAdapter, which rewinds and reads each one as a
   * ElementaryCourseReportAdapter object.
   */
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SubjectReport {
    var name: String? = null
    var topicReports: List<SubjectReport.TopicReport>? = null

    while (true) {
      when (reader.f1(NAMES)) {
        0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        // A repeated topicReports replaces the earlier list, and an empty list is still present,
        // so it passes the null check below.
        1 -> topicReports = A4.b_2.a(A4.b_2.c(TopicReportAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (name == null) {
      // Reports the missing field; does not return
      A4.f_2.a(reader, "name")
    }

    if (topicReports == null) {
      A4.f_2.a(reader, "topicReports")
    }

    return SubjectReport(
      name = name!!,
      topicReports = topicReports!!
    )
  }

  /**
   * Writes name before topicReports, regardless of the order they were read in.
   */
  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SubjectReport) {
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("topicReports")
    A4.b_2.a(A4.b_2.c(TopicReportAdapter, true)).b(writer, customScalarAdapters, value.topicReports)
  }
}
