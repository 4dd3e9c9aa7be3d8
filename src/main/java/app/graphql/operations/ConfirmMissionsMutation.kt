/*
 * Describes the ConfirmMissions mutation, which sends a ConfirmMissionsInput as $input and
 * receives the ids of the confirmed missions. serializeVariables passes this instance to
 * ExamInputWriter to write the variables, and adapter() supplies the reader that builds Data from
 * the response.
 */
package app.graphql.operations

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import app.graphql.adapter2.ConfirmMissionsAdapter2
import app.graphql.adapter2.ExamInputWriter
import app.input.ConfirmMissionsInput
import com.apollographql.apollo.api.json.JsonWriter

/**
 * As a data class, two mutations are equal and hash alike exactly when their input values are
 * equal.
 */
data class ConfirmMissionsMutation(
    val input: ConfirmMissionsInput
) : Mutation<ConfirmMissionsMutation.Data> {
    override fun rootField() = app.context.rootField("Mutation")

    override fun id(): String = "4d3ee48bb8994b0cca4818b618f13e95485152cd68aef4ed05c2de1d5d446f3f"

    override fun name(): String = "ConfirmMissions"

    companion object Document {
        /**
         * The document declares $input as non-null, so the variables written for this operation
         * must carry input.
         */
        fun getDocument(): String = "" +
            "mutation ConfirmMissions(\$input: ConfirmMissionsInput!) {" +
            " confirmMissions(input: \$input) {" +
            " confirmedMissionIds" +
            " }" +
            " }"
    }

    override fun document(): String = Document.getDocument()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        ExamInputWriter.writeInput(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = Adapters.d(ConfirmMissionsAdapter2)

    data class ConfirmMissions(
        val confirmedMissionIds: List<String>
    )
    data class Data(
        val confirmMissions: ConfirmMissions,
    ) : Mutation.Data
}
