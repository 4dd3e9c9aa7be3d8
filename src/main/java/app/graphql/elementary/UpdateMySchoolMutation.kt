/*
 * Sends a mutation that updates the user's school from one UpdateMySchoolInput and reads back the
 * resulting school code. As a data class, the mutation takes its equality and hashing from the
 * input alone. serializeVariables passes the whole operation to UpdateInputWriter, which writes
 * the $input variable that the document declares. UpdateMySchoolAdapter turns the response into
 * the nested Data classes.
 */
package app.graphql.elementary

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.graphql.adapter.UpdateInputWriter
import app.graphql.adapter.UpdateMySchoolAdapter
import app.input.UpdateMySchoolInput

data class UpdateMySchoolMutation(
    val input: UpdateMySchoolInput,
) : Mutation<UpdateMySchoolMutation.Data> {

    override fun rootField() = app.context.rootField("Mutation")

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = UpdateMySchoolAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) = UpdateInputWriter.writeInput(
        writer,
        this,
        customScalarAdapters,
        withDefaults,
    )

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Replaces the generated data class text with the operation name and the input it carries.
     */
    override fun toString(): String = "MyPageProfileUpdateMySchoolMutation(input=$input)"

    companion object {

        const val OPERATION_ID: String = "4dd2b47583a31470db2e306a871af587412d4e1c40199b5c9fa041ef112a46a3"

        const val OPERATION_NAME: String = "MyPageProfileUpdateMySchool"

        fun document(): String = "mutation MyPageProfileUpdateMySchool(\$input: UpdateMySchoolInput!) { updateMySchool(input: \$input) { mySchool { __typename ... on School { code } } } }"
    }

    data class Data(
        val updateMySchool: UpdateMySchool,
    ) : Mutation.Data

    /**
     * mySchool is nullable, so callers must handle a response that has no school.
     */
    data class UpdateMySchool(
        val mySchool: MySchool?,
    )

    /**
     * __typename is selected for any school object. The code is selected only under the "... on
     * School" branch of the document, and that branch maps to the nullable onSchool.
     */
    data class MySchool(
        val __typename: String,
        val onSchool: OnSchool?,
    )

    data class OnSchool(
        val code: String,
    )
}
