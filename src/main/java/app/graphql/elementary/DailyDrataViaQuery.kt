/*
 * Describes one query for a given day's study data: date and skipFinishedAt become the query
 * variables, written by ReportInputSerializer from this instance, and the response is decoded into
 * the nested Data, MyDailyDrataVia and CourseReport classes through DailyDrataViaAdapter. Those
 * classes mirror the selections in operationDocument, so a change to one needs the other. Setting
 * skipFinishedAt to true removes finishedAt from both question and video session reports through
 * @skip.
 */
package app.graphql.elementary

import app.graphql.adapter.DailyDrataViaAdapter
import app.graphql.adapter.ReportInputSerializer
import app.elementary.report.CompletionCounts
import app.elementary.report.TopLevelContentReport

/**
 * 指定した日付の学習データ
 */
public data class DailyDrataViaQuery(
  val date: se.i_2,
  val skipFinishedAt: Boolean,
) : A4.L_2<DailyDrataViaQuery.Data> {
  /**
   * The root of the response; myDailyDrataVia is non-null, as in the document's field
   * selection.
   */
  public data class Data(
    public val myDailyDrataVia: MyDailyDrataVia,
  ) : A4.G_2.a_2

  /**
   * dailyStatsFragment carries the fields spread from DailyStatsFragment: completedMissionCount,
   * elapsedSec and completedLessonCount.
   */
  public data class MyDailyDrataVia(
    public val courseReports: List<CourseReport>,
    public val dailyStatsFragment: CompletionCounts,
  )

  /**
   * __typename is selected next to TopLevelContentReport, which itself branches on CourseReport
   * versus DeletedContentReport.
   */
  public data class CourseReport(
    public val __typename: String,
    public val topLevelContentReport: TopLevelContentReport,
  )

  /**
   * Wraps DailyDrataViaAdapter for the Data root of the response.
   */
  override fun a(): A4.a_2<Data> =
    A4.b_2.d(DailyDrataViaAdapter, false, 1, null)

  /**
   * Matches the name after query in operationDocument.
   */
  override fun e(): String = "DailyDrataVia"

  override fun b(): String =
    "3d36ced63344c063c7a9514c154f9584fe254512f791734e69aff12c013e4d2f"

  override fun c(): String = operationDocument()

  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues is passed through unchanged to the serializer together with this whole
    // instance.
    ReportInputSerializer.writeTo(writer, this, customScalarAdapters, withDefaultValues)
  }

  public companion object {
    /**
     * ${'$'} puts a literal dollar sign before each variable name. Course reports nest bundle,
     * topic, lesson and lesson session reports, while deleted content goes straight to session
     * reports.
     */
    public fun operationDocument(): String =
      "query DailyDrataVia(${'$'}date: ISO8601Date!, ${'$'}skipFinishedAt: Boolean!) { myDailyDrataVia(date: ${'$'}date) { ...DailyStatsFragment courseReports { __typename ...TopLevelContentReport } } }  fragment DailyStatsFragment on DailyDrataVia { completedMissionCount elapsedSec completedLessonCount }  fragment QuestionSessionReportFragment on QuestionSessionReport { correctAnswerCount correctAnswerPercentage elapsedSec studyType totalAnswerCount cumulativeCompletionCount previousCorrectPercentage isViaReviewSolmeRa finishedAt @skip(if: ${'$'}skipFinishedAt) }  fragment VideoSessionReportFragment on VideoSessionReport { elapsedSec cumulativeCompletionCount finishedAt @skip(if: ${'$'}skipFinishedAt) }  fragment LessonSessionReportFragment on LessonSessionReport { __typename ... on QuestionSessionReport { ...QuestionSessionReportFragment } ... on VideoSessionReport { ...VideoSessionReportFragment } }  fragment LessonReportFragment on LessonReport { name code lessonSessionReports { __typename ...LessonSessionReportFragment } }  fragment TopicReportFragment on TopicReport { name code lessonReports { ...LessonReportFragment } }  fragment BundleReportFragment on BundleReport { name topicReports { ...TopicReportFragment } }  fragment CourseReportFragment on CourseReport { name subject { name } bundleReports { ...BundleReportFragment } }  fragment DeletedContentReportFragment on DeletedContentReport { lessonSessionReports { __typename ...LessonSessionReportFragment } }  fragment TopLevelContentReport on TopLevelContentReport { __typename ... on CourseReport { ...CourseReportFragment } ... on DeletedContentReport { ...DeletedContentReportFragment } }"
  }
}
