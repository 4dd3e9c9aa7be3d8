/*
 * Describes a GraphQL query with no variables that reads mySchoolbookSeriesList under the alias
 * registeredSchoolbookSeries. Its items can be any of three types, told apart by __typename. Each
 * item keeps the typename plus three nullable On* fields, one for each inline fragment in the
 * document. The adapter from RegisteredSchoolbookSeriesAdapter fills this tree. Subject, Subject1
 * and Subject2 have the same shape and each wraps SubjectFragment, but they are separate types,
 * one per branch, so they cannot be swapped for each other.
 */
package app.graphql.operations

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.context.obj
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import app.graphql.adapter2.RegisteredSchoolbookSeriesAdapter

class SchoolbookData() : Query<SchoolbookData.Data> {

  override fun rootField() = app.context.rootField("Query")

  override fun document(): String = query

  override fun id(): String = "fa58a52aead1d5a666811edd91f07e4896d82d9dd8f0bd034056cf25336beb53"

  override fun name(): String = "MySchoolbookSeriesList"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
  }

  /**
   * The response is parsed by the adapter this object supplies. The On* fields are only nullable
   * in the model, so callers should check __typename or test each one for null.
   */
  override fun adapter(): Adapter<Data> = RegisteredSchoolbookSeriesAdapter.obj()

  /**
   * The class has no state, so all instances are equal, and hashCode follows the class to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == SchoolbookData::class

  override fun hashCode(): Int = SchoolbookData::class.hashCode()

  data class Data(
    val registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>,
  ) : Query.Data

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

  /**
   * Only this branch selects presetSchoolbookSeries, and it may be null.
   */
  data class OnNotRegisteredSchoolbookSeries(
    val subject: Subject1,
    val presetSchoolbookSeries: PresetSchoolbookSeries?,
  )

  data class Subject1(
    val subjectFragment: SubjectFragment,
  )

  data class PresetSchoolbookSeries(
    val schoolbookSeriesFragment: SchoolbookSeriesFragment,
  )

  data class OnSchoolbookSeries(
    val subject: Subject2,
  )

  data class Subject2(
    val subjectFragment: SubjectFragment,
  )

  companion object {
    /**
     * The query document
     */
    val query: String
      get() = "query MySchoolbookSeriesList { registeredSchoolbookSeries: mySchoolbookSeriesList { __typename ... on NotApplicableSchoolbookSeries { subject { ...SubjectFragment } } ... on NotRegisteredSchoolbookSeries { subject { ...SubjectFragment } presetSchoolbookSeries { ...SchoolbookSeriesFragment } } ... on SchoolbookSeries { subject { ...SubjectFragment } } } }  fragment SubjectFragment on Subject { code name type }  fragment SchoolbookSeriesFragment on SchoolbookSeries { code name publisher { code name } subject { ...SubjectFragment } }"
  }
}
