/*
 * Defines a GraphQL mutation that sends a SchoolbookSeriesInput and reads back the resulting
 * series list. d hands the variables to SubjectsInputAdapter, and a supplies
 * UpdateSchoolbookSeriesListAdapter2 for the response. That response fills the nested Data
 * classes, whose shape follows the selections in the Document text.
 */
package app.graphql.operations

import app.elementary.report.SubjectFragment
import app.graphql.adapter2.SubjectsInputAdapter
import app.graphql.adapter2.UpdateSchoolbookSeriesListAdapter2
import app.input.SchoolbookSeriesInput

data class AlnoVioUpdateMySchoolbookSeriesListMutation(
    val input: SchoolbookSeriesInput
) : A4.C_2<AlnoVioUpdateMySchoolbookSeriesListMutation.Data> {
  override fun a(): A4.a_2<Data> =
      A4.b_2.d(UpdateSchoolbookSeriesListAdapter2.instance)

  override fun b(): String = "40e96e3d8307d6f2c824869cc3dc17f191bae42f5202b3802bb27e80eee8ff36"

  override fun c(): String = Document.document

  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean
  ) {
    SubjectsInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): String = "AlnoVioUpdateMySchoolbookSeriesList"

  data class Data(
    val updateMySchoolbookSeriesList: UpdateMySchoolbookSeriesList
  ) : A4.G_2.a_2

  /**
   * The field is named after the alias registeredSchoolbookSeries in the document, not after the
   * server field mySchoolbookSeriesList.
   */
  data class UpdateMySchoolbookSeriesList(
    val registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>
  )

  /**
   * The three nullable fields mirror the three "... on" branches of the document, which are told
   * apart by __typename. Subject, Subject1 and Subject2 share one shape but stay separate classes,
   * one per branch.
   */
  data class RegisteredSchoolbookSeries(
    val __typename: String,
    val onNotApplicableSchoolbookSeries: OnNotApplicableSchoolbookSeries?,
    val onNotRegisteredSchoolbookSeries: OnNotRegisteredSchoolbookSeries?,
    val onSchoolbookSeries: OnSchoolbookSeries?
  )

  data class OnNotApplicableSchoolbookSeries(
    val subject: Subject
  )

  data class Subject(
    val subjectFragment: SubjectFragment
  )

  data class OnNotRegisteredSchoolbookSeries(
    val subject: Subject1
  )

  data class Subject1(
    val subjectFragment: SubjectFragment
  )

  data class OnSchoolbookSeries(
    val subject: Subject2
  )

  data class Subject2(
    val subjectFragment: SubjectFragment
  )

  companion object Document {
    /**
     * ${'$'} yields a literal dollar sign inside the raw string, so the variable appears as $input
     * in the sent text and is not treated as a Kotlin template.
     */
    val document: String =
        """mutation AlnoVioUpdateMySchoolbookSeriesList(${'$'}input: UpdateMySchoolbookSeriesListInput!) { updateMySchoolbookSeriesList(input: ${'$'}input) { registeredSchoolbookSeries: mySchoolbookSeriesList { __typename ... on NotApplicableSchoolbookSeries { subject { ...SubjectFragment } } ... on NotRegisteredSchoolbookSeries { subject { ...SubjectFragment } } ... on SchoolbookSeries { subject { ...SubjectFragment } } } } }  fragment SubjectFragment on Subject { code name type }"""
  }
}
