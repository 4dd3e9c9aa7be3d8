/*
 * Defines a GraphQL mutation that sends a SchoolbookSeriesInput and reads back the caller's
 * updated schoolbook series list. The overrides supply the query text, operation name and hash,
 * InputVariableWriter serializes the variables, and the nested Data classes model the response.
 * Each list element carries __typename and one nullable holder per concrete type, each wrapping
 * the subject as a SubjectFragment.
 */
package app.graphql.operations

import A4.C_2
import A4.G_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import app.elementary.report.SubjectFragment
import app.graphql.adapter2.InputVariableWriter
import app.graphql.adapter2.UpdateSchoolbookSeriesListAdapter
import app.input.SchoolbookSeriesInput

data class CourseListUpdateMySchoolbookSeriesListMutation(
    val input: SchoolbookSeriesInput
) : C_2<CourseListUpdateMySchoolbookSeriesListMutation.Data> {

    override fun a(): a_2<Data> = b_2.d(UpdateSchoolbookSeriesListAdapter, false, 1, null)

    // Hash that identifies this operation on the server
    override fun b(): String = "65fdaf6a547722d2e18b4c3f1f4e035dfec2f90c31f7cc8a245e490e24fe6f47"

    /**
     * Returns the full mutation text from the companion object, including the SubjectFragment
     * definition it spreads.
     */
    override fun c(): String = `$queryDocument`()

    override fun d(writer: g_2, customScalarAdapters: q_2, withDefaultValues: Boolean) {
        // Delegates writing the input variable, passing withDefaultValues through unchanged.
        InputVariableWriter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Matches the operation name declared inside the query text.
     */
    override fun e(): String = "CourseListUpdateMySchoolbookSeriesList"

    data class Data(
        val updateMySchoolbookSeriesList: UpdateMySchoolbookSeriesList
    ) : G_2.a_2

    data class OnNotApplicableSchoolbookSeries(
        val subject: Subject
    )

    data class OnNotRegisteredSchoolbookSeries(
        val subject: Subject1
    )

    data class OnSchoolbookSeries(
        val subject: Subject2
    )

    /**
     * The three nullable fields mirror the query's three type-conditioned fragments, and
     * __typename names the element's concrete type.
     */
    data class RegisteredSchoolbookSeries(
        val __typename: String,
        val onNotApplicableSchoolbookSeries: OnNotApplicableSchoolbookSeries?,
        val onNotRegisteredSchoolbookSeries: OnNotRegisteredSchoolbookSeries?,
        val onSchoolbookSeries: OnSchoolbookSeries?
    )

    data class Subject(
        val subjectFragment: SubjectFragment
    )

    data class Subject1(
        val subjectFragment: SubjectFragment
    )

    data class Subject2(
        val subjectFragment: SubjectFragment
    )

    data class UpdateMySchoolbookSeriesList(
        val registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>
    )

    companion object {
        /**
         * The alias renames the server field mySchoolbookSeriesList to registeredSchoolbookSeries
         * to match the Kotlin property, and the appended fragment is required because all three
         * branches spread it.
         */
        fun `$queryDocument`(): String = "mutation CourseListUpdateMySchoolbookSeriesList(${'$'}input: UpdateMySchoolbookSeriesListInput!) { updateMySchoolbookSeriesList(input: ${'$'}input) { registeredSchoolbookSeries: mySchoolbookSeriesList { __typename ... on NotApplicableSchoolbookSeries { subject { ...SubjectFragment } } ... on NotRegisteredSchoolbookSeries { subject { ...SubjectFragment } } ... on SchoolbookSeries { subject { ...SubjectFragment } } } } }  fragment SubjectFragment on Subject { code name type }"
    }
}
