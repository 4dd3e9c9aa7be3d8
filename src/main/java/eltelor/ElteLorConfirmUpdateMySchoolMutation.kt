/*
 * Defines an Apollo GraphQL mutation that sends an UpdateMySchoolInput and reads back the updated
 * school's code. UpdateSchoolInputAdapter writes the variables, and UpdateMySchoolAdapter parses
 * the response into the nested Data classes, in which mySchool may be null.
 */
package eltelor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.input.UpdateMySchoolInput
import com.apollographql.apollo.api.json.JsonWriter
import school.adapters.UpdateMySchoolAdapter
import school.adapters.UpdateSchoolInputAdapter

data class ElteLorConfirmUpdateMySchoolMutation(val input: UpdateMySchoolInput) : Mutation<ElteLorConfirmUpdateMySchoolMutation.Data> {
    override fun rootField() = app.context.rootField("Mutation")

    override fun adapter(): Adapter<Data> = UpdateMySchoolAdapter.obj()

    override fun id(): String = ID

    override fun document(): String = Companion.document()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes the whole mutation so the adapter can read its input field when writing
        // variables.
        UpdateSchoolInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun name(): String = OPERATION_NAME

    companion object {
        const val ID: String = "aa9b3deb428dd3eb1bac2d1c898048a308a02e1dfa1a0ffb6ce7db70597fa798"

        const val OPERATION_NAME: String = "ElteLorConfirmUpdateMySchool"

        /**
         * ${'$'} writes a literal dollar sign, so $input reaches GraphQL as a variable instead of
         * being read as a Kotlin string template.
         */
        fun document(): String = "mutation ElteLorConfirmUpdateMySchool(${'$'}input: UpdateMySchoolInput!) { updateMySchool(input: ${'$'}input) { mySchool { __typename ... on School { code } } } }"
    }

    data class Data(val updateMySchool: UpdateMySchool) : Mutation.Data

    data class UpdateMySchool(val mySchool: MySchool?)

    /**
     * __typename carries the concrete GraphQL type; onSchool holds the fields of the "... on
     * School" fragment and is nullable.
     */
    data class MySchool(val __typename: String, val onSchool: OnSchool?)

    data class OnSchool(val code: String)
}
