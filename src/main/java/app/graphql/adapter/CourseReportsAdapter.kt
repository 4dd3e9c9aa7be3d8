/*
 * Builds MyDailyDrataVia from a list of course reports plus a CompletionCounts fragment read from
 * the same reader, and writes both back in the same order. The list goes through
 * ReportItemAdapter, wrapped by A4.b_2.c(..., true) and then by A4.b_2.a. Method b uses that same
 * wrapping, so the two directions stay symmetric.
 */
package app.graphql.adapter

import app.elementary.report.CompletionCounts
import app.elementary.report.CompletionCountsAdapter
import app.graphql.elementary.DailyDrataViaQuery

internal object CourseReportsAdapter: A4.a_2<DailyDrataViaQuery.MyDailyDrataVia> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "courseReports"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      DailyDrataViaQuery.MyDailyDrataVia {
    var courseReports: List<DailyDrataViaQuery.CourseReport>? = null

    while (true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> courseReports = A4.b_2.a(A4.b_2.c(ReportItemAdapter, true)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read only after the field loop has ended and reader.n() has been called. So
    // courseReports comes first and the fragment second.
    reader.n()
    val dailyStatsFragment: CompletionCounts = CompletionCountsAdapter.a(reader,
        customScalarAdapters)

    if (courseReports == null) {
      A4.f_2.a(reader, "courseReports")
    }
    return DailyDrataViaQuery.MyDailyDrataVia(
      courseReports = courseReports,
      dailyStatsFragment = dailyStatsFragment)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: DailyDrataViaQuery.MyDailyDrataVia,
  ) {
    writer.n1("courseReports")
    A4.b_2.a(A4.b_2.c(ReportItemAdapter, true)).b(writer, customScalarAdapters,
        value.courseReports)

    // No writer.n1 name comes before the fragment, unlike courseReports. CompletionCountsAdapter.b
    // gets the writer as it is, after the list.
    CompletionCountsAdapter.b(writer, customScalarAdapters, value.dailyStatsFragment)
  }
}
