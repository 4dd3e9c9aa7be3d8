/*
 * Reads one course report. The loop collects __typename; then reader.n() is called and
 * ReportAdapter parses a TopLevelContentReport fragment from the same reader. Method b writes
 * __typename and then hands the fragment to ReportAdapter.b with no field name.
 * CourseReportsAdapter applies this adapter to every list element.
 */
package app.graphql.adapter

import app.elementary.report.ReportAdapter
import app.elementary.report.TopLevelContentReport
import app.graphql.elementary.DailyDrataViaQuery

internal object ReportItemAdapter: A4.a_2<DailyDrataViaQuery.CourseReport> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      DailyDrataViaQuery.CourseReport {
    var typename: String? = null

    while (true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> typename = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.n()
    val topLevelContentReport: TopLevelContentReport = ReportAdapter.a(reader, customScalarAdapters)

    // Here a missing __typename goes to A4.f_2.a, and only after the fragment has been read.
    // RegisteredSchoolbookSeriesAdapter instead uses check before anything else.
    if (typename == null) {
      A4.f_2.a(reader, "__typename")
    }
    return DailyDrataViaQuery.CourseReport(
      __typename = typename,
      topLevelContentReport = topLevelContentReport)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: DailyDrataViaQuery.CourseReport,
  ) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    ReportAdapter.b(writer, customScalarAdapters, value.topLevelContentReport)
  }
}
