package report

import app.elementary.report.Category
import app.graphql.elementary.ElementaryDailyDrataViaQuery
import app.graphql.elementary.ElementaryWeeklyDrataViaQuery

/**
 * What the elementary study report shows, written from its view model and screens (no definition
 * stands in the source): the study record, and the daily or weekly report of the open tab (the
 * other tab's is null). The daily and weekly screens read the reports under their own names.
 */
data class ReportContent(
    val studyRecord: Category,
    val elementaryDailyReport: ElementaryDailyDrataViaQuery.MyElementaryDailyDrataVia?,
    val elementaryWeeklyReport: ElementaryWeeklyDrataViaQuery.Data?,
) {
    /**
     * Aliases for the names the daily and weekly screens read. They return the same nullable
     * values, so the alias for the closed tab's report is null too.
     */
    val elementaryDailyDrataVia get() = elementaryDailyReport

    val data get() = elementaryWeeklyReport
}
