/*
 * Sends a mutation that updates the user's schoolbook series list from a SchoolbookSeriesInput and
 * reads back the resulting list. RequestInputSerializer receives the whole operation and writes
 * the $input variable. UpdateSeriesListAdapter turns the response into Data. A list entry can be
 * one of three series types, so each entry keeps one nullable branch per type. Each branch carries
 * its subject through the shared SubjectFragment.
 */
package app.graphql.elementary

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.elementary.report.SubjectFragment
import app.graphql.adapter.RequestInputSerializer
import app.graphql.adapter.UpdateSeriesListAdapter
import app.input.SchoolbookSeriesInput

data class UpdateMySchoolbookSeriesListMutation(
    val input: SchoolbookSeriesInput,
) : Mutation<UpdateMySchoolbookSeriesListMutation.Data> {

    override fun rootField() = app.context.rootField("Mutation")

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = UpdateSeriesListAdapter.obj()

    /**
     * The operation itself, not just the input, is passed on, so the serializer reads the input
     * from this instance.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) = RequestInputSerializer.writeTo(
        writer,
        this,
        customScalarAdapters,
        withDefaults,
    )

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun toString(): String = "MyPageProfileUpdateMySchoolbookSeriesListMutation(input=$input)"

    companion object {

        const val OPERATION_ID: String = "c69176c3d4330256244b5234476850711f8c63e4e106c6ff7ab8f0747d25aa81"

        const val OPERATION_NAME: String = "MyPageProfileUpdateMySchoolbookSeriesList"

        /**
         * The alias registeredSchoolbookSeries renames mySchoolbookSeriesList in the response,
         * which is why the Kotlin property uses the alias. The SubjectFragment definition follows
         * the operation because GraphQL requires every fragment spread to be defined in the same
         * document.
         */
        fun document(): String = "mutation MyPageProfileUpdateMySchoolbookSeriesList(\$input: UpdateMySchoolbookSeriesListInput!) { updateMySchoolbookSeriesList(input: \$input) { registeredSchoolbookSeries: mySchoolbookSeriesList { __typename ... on NotApplicableSchoolbookSeries { subject { ...SubjectFragment } } ... on NotRegisteredSchoolbookSeries { subject { ...SubjectFragment } } ... on SchoolbookSeries { subject { ...SubjectFragment } } } } }  fragment SubjectFragment on Subject { code name type }"
    }

    data class Data(
        val updateMySchoolbookSeriesList: UpdateMySchoolbookSeriesList,
    ) : Mutation.Data

    /**
     * Holds one entry per series that the server returns under the alias.
     */
    data class UpdateMySchoolbookSeriesList(
        val registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>,
    )

    /**
     * Each nullable branch matches one inline fragment in the document. For example, for an entry
     * whose __typename is NotRegisteredSchoolbookSeries, only the "... on
     * NotRegisteredSchoolbookSeries" type condition matches.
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

    /**
     * Subject, Subject1 and Subject2 have the same shape but remain separate types, one per
     * inline-fragment branch. Code that handles all three branches must unwrap subjectFragment
     * from each one separately.
     */
    data class Subject(
        val subjectFragment: SubjectFragment,
    )

    data class OnNotRegisteredSchoolbookSeries(
        val subject: Subject1,
    )

    /**
     * This is the subject of the NotRegisteredSchoolbookSeries branch, with the same code, name
     * and type fields as the other two.
     */
    data class Subject1(
        val subjectFragment: SubjectFragment,
    )

    data class OnSchoolbookSeries(
        val subject: Subject2,
    )

    /**
     * This is the subject of the SchoolbookSeries branch and is read through the same
     * SubjectFragment.
     */
    data class Subject2(
        val subjectFragment: SubjectFragment,
    )
}
