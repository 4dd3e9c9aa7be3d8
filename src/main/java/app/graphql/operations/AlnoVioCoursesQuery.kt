/*
 * Describes a GraphQL query with no variables that fetches the user's schoolbook series list under
 * the alias registeredSchoolbookSeries, their courses and their upcoming item. Each selected
 * fragment gets its own wrapper Data class. The query text comes from the Document companion, and
 * the response is read through the adapter that a() returns. d() writes nothing because there are
 * no variables to send.
 */
package app.graphql.operations

import A4.d
import app.apollo.adapters.AlnoVioPreparationCard
import app.course.card.CourseNarrowCardFragment
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import app.graphql.adapter2.HomeDataAdapter

class AlnoVioCoursesQuery : A4.L_2<AlnoVioCoursesQuery.Data> {
  data class Data(
    val registeredSchoolbookSeries: List<RegisteredSchoolbookSeries?>,
    val myAlnoVioCourses: List<MyAlnoVioCourse?>,
    val myUpcomingAlnoVio: MyUpcomingAlnoVio?,
  ) : A4.G_2.a_2

  data class MyAlnoVioCourse(
    val courseNarrowCardFragment: CourseNarrowCardFragment,
  )

  data class MyUpcomingAlnoVio(
    val alnoVioPreparationCardFragment: AlnoVioPreparationCard,
  )

  /**
   * The three on-prefixed fields mirror the three inline fragments in the query text, one per
   * concrete type selected after __typename.
   */
  data class RegisteredSchoolbookSeries(
    val __typename: String,
    val onNotApplicableSchoolbookSeries: OnNotApplicableSchoolbookSeries?,
    val onNotRegisteredSchoolbookSeries: OnNotRegisteredSchoolbookSeries?,
    val onSchoolbookSeries: OnSchoolbookSeries?,
  )

  data class OnNotApplicableSchoolbookSeries(
    val subject: Subject,
  )

  data class Subject(
    val subjectFragment: SubjectFragment,
  )

  data class OnNotRegisteredSchoolbookSeries(
    val subject: Subject1,
  )

  /**
   * Subject1 has the same shape as Subject but is a separate class for the
   * NotRegisteredSchoolbookSeries branch, so values of the two types are not interchangeable.
   */
  data class Subject1(
    val subjectFragment: SubjectFragment,
  )

  data class OnSchoolbookSeries(
    val schoolbookSeriesFragment: SchoolbookSeriesFragment,
  )

  override fun e(): String = "AlnoVioCourses"

  override fun a(): A4.a_2<Data> = HomeDataAdapter.d()

  override fun d(writer: E4.g_2, customScalarAdapters: A4.q_2, withKeys: Boolean) {}

  override fun c(): String = Document.text()

  override fun b(): String = "e2b0486f17e93fd3c50c543b18988ff55d59ee71992137545f7bfd2ad714c316"

  /**
   * Every instance equals every other instance of this class and they share one hash, since the
   * query holds no fields to compare.
   */
  override fun equals(other: Any?) = other != null && other::class === this::class

  override fun hashCode() = this::class.hashCode()

  companion object Document {
    // The single string holds the operation followed by every fragment it uses. Fragment names
    // here must match the spreads in the operation, and SchoolbookSeriesFragment itself spreads
    // SubjectFragment.
    fun text() = "query AlnoVioCourses { registeredSchoolbookSeries: mySchoolbookSeriesList { __typename ... on NotApplicableSchoolbookSeries { subject { ...SubjectFragment } } ... on NotRegisteredSchoolbookSeries { subject { ...SubjectFragment } } ... on SchoolbookSeries { ...SchoolbookSeriesFragment } } myAlnoVioCourses { ...CourseNarrowCardFragment } myUpcomingAlnoVio { ...AlnoVioPreparationCardFragment } }  fragment SubjectFragment on Subject { code name type }  fragment SchoolbookSeriesFragment on SchoolbookSeries { code name publisher { code name } subject { ...SubjectFragment } }  fragment CourseNarrowCardFragment on Course { code name subtitle subjectCode }  fragment AlnoVioPreparationCardFragment on AlnoVio { isAutoScheduled daysToStartDate preparationState alnoVioKind { name } startDate endDate }"
  }
}
