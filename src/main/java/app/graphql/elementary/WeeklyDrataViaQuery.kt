/*
 * Describes the WeeklyDrataVia GraphQL query, which fetches the report for the week containing a
 * target date. Its two fields become the $date and $skipFinishedAt variables, which d writes
 * through DrataViaVariablesAdapter. a reads the reply through WeeklyDrataViaWrapperAdapter into
 * the nested Data classes. Each fragment spread in the document maps onto a field of a shared
 * report type, such as MissionProgress, TopLevelContentReport or WeeklyUsageFragment.
 */
package app.graphql.elementary

import A4.G_2
import A4.L_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import app.graphql.adapter.DrataViaVariablesAdapter
import app.graphql.adapter.WeeklyDrataViaWrapperAdapter
import app.elementary.report.MissionProgress
import app.elementary.report.TopLevelContentReport
import app.elementary.report.WeeklyUsageFragment
import se.i_2

/**
 * Query for the weekly study report.
 */
data class WeeklyDrataViaQuery(
    val date: i_2,
    val skipFinishedAt: Boolean,
) : L_2<WeeklyDrataViaQuery.Data> {

    companion object {
        const val OPERATION_ID: String =
            "54769bacbc10cd3d8c2178b5c96536f02c87d9de0f73915f6918401abb5ba2cd"

        val OPERATION_DOCUMENT: String
            get() = "query WeeklyDrataVia(${'$'}date: ISO8601Date!, ${'$'}skipFinishedAt: Boolean!) { myWeeklyDrataVia(targetDate: ${'$'}date) { dateFrom dateTo ...WeeklyStatsFragment courseReports { __typename ...TopLevelContentReport } weeklyUsage { ...WeeklyUsageFragment } } }  fragment WeeklyStatsFragment on WeeklyDrataVia { completedMissionCount completedMissionPercentage completedReviewSolmeRaCount completedReviewSolmeRaPercentage completedLessonCount }  fragment QuestionSessionReportFragment on QuestionSessionReport { correctAnswerCount correctAnswerPercentage elapsedSec studyType totalAnswerCount cumulativeCompletionCount previousCorrectPercentage isViaReviewSolmeRa finishedAt @skip(if: ${'$'}skipFinishedAt) }  fragment VideoSessionReportFragment on VideoSessionReport { elapsedSec cumulativeCompletionCount finishedAt @skip(if: ${'$'}skipFinishedAt) }  fragment LessonSessionReportFragment on LessonSessionReport { __typename ... on QuestionSessionReport { ...QuestionSessionReportFragment } ... on VideoSessionReport { ...VideoSessionReportFragment } }  fragment LessonReportFragment on LessonReport { name code lessonSessionReports { __typename ...LessonSessionReportFragment } }  fragment TopicReportFragment on TopicReport { name code lessonReports { ...LessonReportFragment } }  fragment BundleReportFragment on BundleReport { name topicReports { ...TopicReportFragment } }  fragment CourseReportFragment on CourseReport { name subject { name } bundleReports { ...BundleReportFragment } }  fragment DeletedContentReportFragment on DeletedContentReport { lessonSessionReports { __typename ...LessonSessionReportFragment } }  fragment TopLevelContentReport on TopLevelContentReport { __typename ... on CourseReport { ...CourseReportFragment } ... on DeletedContentReport { ...DeletedContentReportFragment } }  fragment WeeklyUsageFragment on WeeklyUsage { elapsedSec dailyUsages { date elapsedSec } }"

        const val OPERATION_NAME: String = "WeeklyDrataVia"
    }

    override fun b() = OPERATION_ID

    override fun c() = OPERATION_DOCUMENT

    override fun e() = OPERATION_NAME

    /**
     * The whole query object is passed, so the adapter reads date and skipFinishedAt from it, and
     * withDefaults is forwarded unchanged.
     */
    override fun d(
        writer: g_2,
        customScalarAdapters: q_2,
        withDefaults: Boolean,
    ) =
        DrataViaVariablesAdapter.writeTo(writer, this, customScalarAdapters, withDefaults)

    override fun a(): a_2<Data> = b_2.d(WeeklyDrataViaWrapperAdapter)

    data class Data(val myWeeklyDrataVia: MyWeeklyDrataVia) : G_2.a_2

    /**
     * dateFrom and dateTo bound the reported week. weeklyStatsFragment holds the mission, review
     * and lesson counts from WeeklyStatsFragment, which the document spreads directly on
     * myWeeklyDrataVia rather than inside a nested field.
     */
    data class MyWeeklyDrataVia(
        val dateFrom: i_2,
        val dateTo: i_2,
        val courseReports: List<CourseReport>,
        val weeklyUsage: WeeklyUsage,
        val weeklyStatsFragment: MissionProgress,
    )

    /**
     * Each entry keeps the __typename the document requests, which tells whether its
     * TopLevelContentReport came from the CourseReport branch or the DeletedContentReport branch.
     * Only the course branch carries name, subject and bundle reports.
     */
    data class CourseReport(
        val __typename: String,
        val topLevelContentReport: TopLevelContentReport,
    )

    data class WeeklyUsage(
        val weeklyUsageFragment: WeeklyUsageFragment,
    )
}
