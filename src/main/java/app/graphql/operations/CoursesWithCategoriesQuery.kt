/*
 * Describes one GraphQL query that fetches, in a single round trip, a subject's courses grouped by
 * category, the user's registered schoolbook series and the list of grades. The four constructor
 * properties become the document's variables through serializeVariables, and adapter() turns the
 * JSON response into the nested Data classes. The document text, id and name come from the
 * companion object, so they must stay in step with each other and with the Data shapes.
 */
package app.graphql.operations

import app.apollo.adapters.CourseListFragment
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import app.graphql.adapter2.RegisteredSeriesDataAdapter
import app.graphql.adapter2.VariablesWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import feature.learning.subject.GradeListModalItemFragment
import jp.ellanix.tara.core.apolloSchema.type.CourseMissionInfoMissionOrderBy
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/**
 * gradeCode is a Kotlin String but is sent as the ID! variable; missionStatuses and
 * courseMissionInfoMissionOrderBy only reach the missions fields inside the course card fragments,
 * not coursesWithCategories itself.
 */
data class CoursesWithCategoriesQuery(
  val subjectCode: SubjectCode,
  val gradeCode: String,
  val missionStatuses: List<MissionStatus>,
  val courseMissionInfoMissionOrderBy: CourseMissionInfoMissionOrderBy,
) : Query<CoursesWithCategoriesQuery.Data> {
  override fun rootField() = app.context.rootField("Query")

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = QUERY_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole query object to VariablesWriter and forwards withDefaultValues unchanged.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = VariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * obj(true) asks for a buffered object adapter, so the root object can be read more than once;
   * the root mixes plain fields with the CourseListFragment spread.
   */
  public override fun adapter(): Adapter<Data> {
    return RegisteredSeriesDataAdapter.obj(true)
  }


  /**
   * Each list entry is one of three schoolbook series types named by __typename; only the on*
   * field of the matching inline fragment can be filled, and the others stay null.
   */
  public data class RegisteredSchoolbookSeries(
    val `__typename`: String,
    val onNotApplicableSchoolbookSeries: OnNotApplicableSchoolbookSeries?,
    val onNotRegisteredSchoolbookSeries: OnNotRegisteredSchoolbookSeries?,
    val onSchoolbookSeries: OnSchoolbookSeries?,
  )

  public data class Grade(
    public val gradeListModalItemFragment: GradeListModalItemFragment,
  )

  public data class OnNotApplicableSchoolbookSeries(
    public val subject: Subject,
  )

  public data class OnNotRegisteredSchoolbookSeries(
    public val subject: Subject1,
  )

  public data class OnSchoolbookSeries(
    public val schoolbookSeriesFragment: SchoolbookSeriesFragment,
  )

  /**
   * registeredSchoolbookSeries is the alias the document gives to mySchoolbookSeriesList, and
   * courseListFragment holds coursesWithCategories read from the root through the fragment spread.
   */
  public data class Data(
    val registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>,
    val grades: List<Grade>,
    val courseListFragment: CourseListFragment,
  ) : Query.Data

  /**
   * Subject1 and Subject have the same shape but come from different inline fragments,
   * NotRegistered and NotApplicable respectively.
   */
  public data class Subject1(
    val subjectFragment: SubjectFragment,
  )

  public data class Subject(
    val subjectFragment: SubjectFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "4c9a2c4077166fe154b6e0b8de923c204a7d86588cbeb39fecaf19821967cf31"

    /**
     * ${'$'} puts a literal dollar sign into the text, since a bare $ would start a Kotlin string
     * template.
     */
    public val QUERY_DOCUMENT: String
      get() = "query CoursesWithCategories(${'$'}subjectCode: SubjectCode!, ${'$'}gradeCode: ID!, ${'$'}missionStatuses: [MissionStatus!]!, ${'$'}courseMissionInfoMissionOrderBy: CourseMissionInfoMissionOrderBy!) { ...CourseListFragment registeredSchoolbookSeries: mySchoolbookSeriesList { __typename ... on NotApplicableSchoolbookSeries { subject { ...SubjectFragment } } ... on NotRegisteredSchoolbookSeries { subject { ...SubjectFragment } } ... on SchoolbookSeries { ...SchoolbookSeriesFragment } } grades { ...GradeListModalItemFragment } }  fragment CourseCardTitleAreaFragment on Course { shortName subtitle }  fragment MissionStatusFragment on Mission { __typename imageUrl status }  fragment CourseCardMissionCardsFragment on CourseMissionInfo { missions(orderBy: ${'$'}courseMissionInfoMissionOrderBy, statuses: ${'$'}missionStatuses) { __typename ...MissionStatusFragment } }  fragment CourseCardMissionAreaFragment on CourseMissionInfo { totalCount progressCount missions(orderBy: ${'$'}courseMissionInfoMissionOrderBy, statuses: ${'$'}missionStatuses) { __typename status } ...CourseCardMissionCardsFragment }  fragment CourseCardFragment on Course { code ...CourseCardTitleAreaFragment courseMissionInfo { ...CourseCardMissionAreaFragment } }  fragment CourseListFragment on Query { coursesWithCategories(subjectCode: ${'$'}subjectCode, gradeCode: ${'$'}gradeCode) { courses { ...CourseCardFragment } category { name } } }  fragment SubjectFragment on Subject { code name type }  fragment SchoolbookSeriesFragment on SchoolbookSeries { code name publisher { code name } subject { ...SubjectFragment } }  fragment GradeListModalItemFragment on Grade { code label }"

    public const val OPERATION_NAME: String = "CoursesWithCategories"
  }
}
