/*
 * Describes one GraphQL query that fetches, for a given date, a weekly elementary study report and
 * the weekly usage totals in a single round trip. DateInputSerializer writes the two constructor
 * values as variables, and the adapter from WeeklyUsageReportAdapter parses the response into the
 * nested Data classes below. The same date feeds both root fields, and the flag decides whether
 * session finish times are requested at all. Equality, hashing and the text form are written out
 * by hand over exactly the two variables.
 */
package app.graphql.elementary

import A4.G_2
import A4.L_2
import A4.a_2
import A4.d
import A4.q_2
import E4.g_2
import app.graphql.adapter.DateInputSerializer
import app.graphql.adapter.WeeklyUsageReportAdapter
import app.elementary.report.ElementaryTopLevelContentReport
import app.elementary.report.ElementaryWeeklyStatsFragment
import app.elementary.report.WeeklyUsageFragment
import se.i_2

/** GraphQL operation: `ElementaryWeeklyDrataVia` */
data class ElementaryWeeklyDrataViaQuery(
  val date: i_2,
  val skipFinishedAt: Boolean
) : L_2<ElementaryWeeklyDrataViaQuery.Data> {
  // operation name
  override fun e(): String = "ElementaryWeeklyDrataVia"

  // operation document
  override fun c(): String = Companion.document()

  // operation id
  override fun b(): String =
      "0b9b1e6dac3857cec9cf38e2d33afc77965364977b7fb72553fb0173d4a8b31f"

  // response adapter
  override fun a(): a_2<Data> = WeeklyUsageReportAdapter.d()

  // writes the operation's variables
  override fun d(
    writer: g_2,
    customScalarAdapters: q_2,
    withDefaultValues: Boolean
  ) {
    DateInputSerializer.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Two queries are equal when both the date and the flag match, so repeated requests with the
   * same values compare as the same operation.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ElementaryWeeklyDrataViaQuery) return false
    if (date != other.date) return false
    if (skipFinishedAt != other.skipFinishedAt) return false
    return true
  }

  override fun hashCode(): Int {
    var result = date.hashCode()
    // Folds the flag into the date's hash with the multiplier 31; on the JVM a Boolean hashes to
    // 1231 for true and 1237 for false, so a date hashing to 10 gives 1541 with the flag set and
    // 1547 without.
    result = 31 * result + skipFinishedAt.hashCode()
    return result
  }

  override fun toString(): String =
      "ElementaryWeeklyDrataViaQuery(date=$date, skipFinishedAt=$skipFinishedAt)"

  /**
   * Both root fields are non-nullable Kotlin types, so a Data value always carries the weekly
   * report and the usage totals together.
   */
  data class Data(
    val myElementaryWeeklyDrataVia: MyElementaryWeeklyDrataVia,
    val weeklyUsage: WeeklyUsage
  ) : G_2.a_2

  data class MyElementaryWeeklyDrataVia(
    val dateFrom: i_2,
    val dateTo: i_2,
    val courseReports: List<CourseReport>,
    val elementaryWeeklyStatsFragment: ElementaryWeeklyStatsFragment
  )

  data class WeeklyUsage(val weeklyUsageFragment: WeeklyUsageFragment)

  /**
   * __typename tells which top-level report type the server returned: per the document, either a
   * course report broken down into topics and lessons, or a deleted-content report holding lesson
   * session reports directly.
   */
  data class CourseReport(
    val __typename: String,
    val elementaryTopLevelContentReport: ElementaryTopLevelContentReport
  )

  companion object {
    fun document(): String =
        "query ElementaryWeeklyDrataVia(${'$'}date: ISO8601Date!, ${'$'}skipFinishedAt: Boolean!) { myElementaryWeeklyDrataVia(targetDate: ${'$'}date) { dateFrom dateTo ...ElementaryWeeklyStatsFragment courseReports { __typename ...ElementaryTopLevelContentReport } } weeklyUsage(startDate: ${'$'}date) { ...WeeklyUsageFragment } }  fragment ElementaryWeeklyStatsFragment on ElementaryWeeklyDrataVia { completedLessonCount }  fragment ElementaryQuestionSessionReportFragment on ElementaryQuestionSessionReport { correctAnswerCount correctAnswerPercentage elapsedSec studyType totalAnswerCount cumulativeCompletionCount previousCorrectPercentage finishedAt @skip(if: ${'$'}skipFinishedAt) }  fragment ElementarySlideSessionReportFragment on ElementarySlideSessionReport { elapsedSec cumulativeCompletionCount finishedAt @skip(if: ${'$'}skipFinishedAt) }  fragment ElementaryLessonSessionReportFragment on ElementaryLessonSessionReport { __typename ... on ElementaryQuestionSessionReport { ...ElementaryQuestionSessionReportFragment } ... on ElementarySlideSessionReport { ...ElementarySlideSessionReportFragment } }  fragment ElementaryLessonReportFragment on ElementaryLessonReport { name lessonSessionReports { __typename ...ElementaryLessonSessionReportFragment } }  fragment ElementaryTopicReportFragment on ElementaryTopicReport { name lessonReports { ...ElementaryLessonReportFragment } }  fragment ElementaryCourseReportFragment on ElementaryCourseReport { name topicReports { ...ElementaryTopicReportFragment } }  fragment ElementaryDeletedContentReportFragment on ElementaryDeletedContentReport { lessonSessionReports { __typename ...ElementaryLessonSessionReportFragment } }  fragment ElementaryTopLevelContentReport on ElementaryTopLevelContentReport { __typename ... on ElementaryCourseReport { ...ElementaryCourseReportFragment } ... on ElementaryDeletedContentReport { ...ElementaryDeletedContentReportFragment } }  fragment WeeklyUsageFragment on WeeklyUsage { elapsedSec dailyUsages { date elapsedSec } }"
  }
}
