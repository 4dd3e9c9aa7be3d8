package reportcontent

import app.elementary.report.Category
import app.graphql.elementary.DailyDrataViaQuery
import app.graphql.elementary.WeeklyDrataViaQuery

/**
 * What the junior-high study report shows, written from its view model and screens (no definition
 * stands in the source): the study record, and the daily or weekly report of the open tab (the
 * other tab's is null).
 */
data class StudyReportScreenContent(
    val studyRecord: Category,
    val dailyReport: DailyDrataViaQuery.MyDailyDrataVia?,
    val weeklyReport: WeeklyDrataViaQuery.MyWeeklyDrataVia?,
)
