/*
 * Describes the elementary query for one day's study data: date and skipFinishedAt are written as
 * variables by DateVariablesAdapter, and the response is decoded through DailyDrataViaAdapter2
 * into Data, MyElementaryDailyDrataVia and CourseReport. Those classes mirror the selections in
 * operationDocument, so a change to one needs the other. With skipFinishedAt true, @skip drops
 * finishedAt from question and slide session reports.
 */
package app.graphql.elementary

import app.graphql.adapter.DateVariablesAdapter
import app.graphql.adapter.DailyDrataViaAdapter2
import app.elementary.report.ElapsedCompletedCounts
import app.elementary.report.ElementaryTopLevelContentReport

/**
 * 指定した日付の学習データ
 */
public data class ElementaryDailyDrataViaQuery(
  val date: se.i_2,
  val skipFinishedAt: Boolean,
) : A4.L_2<ElementaryDailyDrataViaQuery.Data> {
  /**
   * The root of the response; myElementaryDailyDrataVia is non-null, as in the document's
   * selection.
   */
  public data class Data(
    public val myElementaryDailyDrataVia: MyElementaryDailyDrataVia,
  ) : A4.G_2.a_2

  /**
   * elementaryDailyStatsFragment holds the two fields of ElementaryDailyStatsFragment, elapsedSec
   * and completedLessonCount; no mission count is selected.
   */
  public data class MyElementaryDailyDrataVia(
    public val courseReports: List<CourseReport>,
    public val elementaryDailyStatsFragment: ElapsedCompletedCounts,
  )

  /**
   * __typename sits beside ElementaryTopLevelContentReport, whose fragment splits into
   * ElementaryCourseReport and ElementaryDeletedContentReport.
   */
  public data class CourseReport(
    public val __typename: String,
    public val elementaryTopLevelContentReport: ElementaryTopLevelContentReport,
  )

  /**
   * Wraps ElementaryDailyDrataViaAdapter for the Data root of the response.
   */
  override fun a(): A4.a_2<Data> =
    A4.b_2.d(DailyDrataViaAdapter2, false, 1, null)

  /**
   * Same name as follows query in operationDocument.
   */
  override fun e(): String = "ElementaryDailyDrataVia"

  override fun b(): String =
    "42cfe2311820e10e169ea7976ed36820cb23c75f5b1283f1b9f051c93006db55"

  override fun c(): String = operationDocument()

  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    // Receives the whole query instance rather than separate values; withDefaultValues passes
    // through unchanged.
    DateVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public companion object {
    /**
     * ${'$'} yields the dollar sign GraphQL needs before variable names. Course reports go
     * straight to topic reports with no bundle level, lesson reports select name but no code, and
     * each session report fragment selects finishedAt only under the skip condition.
     */
    public fun operationDocument(): String =
      "query ElementaryDailyDrataVia(${'$'}date: ISO8601Date!, ${'$'}skipFinishedAt: Boolean!) { myElementaryDailyDrataVia(date: ${'$'}date) { ...ElementaryDailyStatsFragment courseReports { __typename ...ElementaryTopLevelContentReport } } }  fragment ElementaryDailyStatsFragment on ElementaryDailyDrataVia { elapsedSec completedLessonCount }  fragment ElementaryQuestionSessionReportFragment on ElementaryQuestionSessionReport { correctAnswerCount correctAnswerPercentage elapsedSec studyType totalAnswerCount cumulativeCompletionCount previousCorrectPercentage finishedAt @skip(if: ${'$'}skipFinishedAt) }  fragment ElementarySlideSessionReportFragment on ElementarySlideSessionReport { elapsedSec cumulativeCompletionCount finishedAt @skip(if: ${'$'}skipFinishedAt) }  fragment ElementaryLessonSessionReportFragment on ElementaryLessonSessionReport { __typename ... on ElementaryQuestionSessionReport { ...ElementaryQuestionSessionReportFragment } ... on ElementarySlideSessionReport { ...ElementarySlideSessionReportFragment } }  fragment ElementaryLessonReportFragment on ElementaryLessonReport { name lessonSessionReports { __typename ...ElementaryLessonSessionReportFragment } }  fragment ElementaryTopicReportFragment on ElementaryTopicReport { name lessonReports { ...ElementaryLessonReportFragment } }  fragment ElementaryCourseReportFragment on ElementaryCourseReport { name topicReports { ...ElementaryTopicReportFragment } }  fragment ElementaryDeletedContentReportFragment on ElementaryDeletedContentReport { lessonSessionReports { __typename ...ElementaryLessonSessionReportFragment } }  fragment ElementaryTopLevelContentReport on ElementaryTopLevelContentReport { __typename ... on ElementaryCourseReport { ...ElementaryCourseReportFragment } ... on ElementaryDeletedContentReport { ...ElementaryDeletedContentReportFragment } }"
  }
}
