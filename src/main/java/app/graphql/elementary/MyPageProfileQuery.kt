/*
 * Defines a GraphQL query with no variables that fetches profile data: membership kind, grade
 * labels, screen kind, school with city and prefecture, registered schoolbook series, one feature
 * flag and subject selection state. The nested data classes mirror the selection set in
 * document(). Each `... on Type` selection becomes a `__typename` field plus one nullable branch
 * per type. id() returns a fixed constant, and adapter() hands response parsing to Adapters.obj
 * with MembershipStateAdapter.
 */
package app.graphql.elementary

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import app.graphql.adapter.MembershipStateAdapter
import com.apollographql.apollo.api.json.JsonWriter
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

class MyPageProfileQuery : Query<MyPageProfileQuery.Data> {
  override fun rootField() = app.context.rootField("Query")

  override fun name(): String = "MyPageProfileQuery"

  override fun id(): String = OPERATION_ID

  override fun document(): String = Companion.document()

  override fun adapter(): Adapter<Data> = Adapters.obj(MembershipStateAdapter)

  /**
   * Equality depends only on the class, because there are no variables to compare; any two
   * instances are equal, and hashCode below agrees with this.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other::class == MyPageProfileQuery::class

  override fun hashCode(): Int = MyPageProfileQuery::class.hashCode()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // no variables
  }

  data class Data(
    val membershipKind: MembershipKind,
    val myGrade: MyGrade,
    val screenKind: ScreenKindEnum,
    val mySchool: MySchool?,
    val registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>,
    val showEndOfFyGradeLabel: ShowEndOfFyGradeLabel,
    val learningSubjectSelectedState: List<LearningSubjectSelectedState>,
  ) : Query.Data

  data class MembershipKind(
    val code: MembershipKindCodeEnum,
    val label: String,
  )

  data class MyGrade(
    val labelForParent: String,
    val labelEndOfFy: String,
  )

  /**
   * onSchool is filled only when `__typename` is School, as the `... on School` selection
   * requires; mySchool itself is nullable.
   */
  data class MySchool(
    val __typename: String,
    val onSchool: OnSchool?,
  )

  data class OnSchool(
    val city: City,
    val code: String,
    val name: String,
  )

  data class City(
    val code: String,
    val name: String,
    val prefecture: Prefecture,
  )

  data class Prefecture(
    val code: String,
    val name: String,
  )

  /**
   * Each list entry, read from the alias of mySchoolbookSeriesList, sets the branch matching its
   * `__typename`; the other two branches stay null.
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
   * Subject, Subject1 and Subject2 are separate classes, one per selection site, though each only
   * wraps SubjectFragment.
   */
  data class Subject1(
    val subjectFragment: SubjectFragment,
  )

  data class OnSchoolbookSeries(
    val schoolbookSeriesFragment: SchoolbookSeriesFragment,
  )

  /**
   * Filled from the aliased `feature(variantKey: "show-end-of-fy-grade-label")` field.
   */
  data class ShowEndOfFyGradeLabel(
    val enabled: Boolean,
  )

  data class LearningSubjectSelectedState(
    val subject: Subject2,
    val selected: Boolean,
  )

  data class Subject2(
    val subjectFragment: SubjectFragment,
  )

  companion object {
    /**
     * id() returns this constant. It is stored apart from document(), so editing the query text
     * does not change it.
     */
    const val OPERATION_ID: String =
        "44634d1ae35bd5af2cbfab557d21b24f392f6b1d32400ef55a52d970e9d1d0ab"

    /**
     * The query is followed by both fragment definitions it uses. SchoolbookSeriesFragment itself
     * spreads SubjectFragment, so both must stay in the string.
     */
    fun document(): String =
        "query MyPageProfileQuery { membershipKind { code label } myGrade { labelForParent labelEndOfFy } screenKind mySchool { __typename ... on School { city { code name prefecture { code name } } code name } } registeredSchoolbookSeries: mySchoolbookSeriesList { __typename ... on NotApplicableSchoolbookSeries { subject { ...SubjectFragment } } ... on NotRegisteredSchoolbookSeries { subject { ...SubjectFragment } } ... on SchoolbookSeries { ...SchoolbookSeriesFragment } } showEndOfFyGradeLabel: feature(variantKey: \"show-end-of-fy-grade-label\") { enabled } learningSubjectSelectedState { subject { ...SubjectFragment } selected } } " +
        " fragment SubjectFragment on Subject { code name type } " +
        " fragment SchoolbookSeriesFragment on SchoolbookSeries { code name publisher { code name } subject { ...SubjectFragment } }"
  }
}
