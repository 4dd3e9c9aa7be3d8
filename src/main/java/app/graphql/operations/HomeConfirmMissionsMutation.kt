/*
 * Builds a mutation that sends one ConfirmMissionsInput as the required variable $input and reads
 * back the list of confirmed mission ids. As a data class, two mutations are equal exactly when
 * their inputs are equal.
 */
package app.graphql.operations

import app.graphql.adapter2.ConfirmMissionsAdapter
import app.graphql.adapter2.ConfirmMissionsInputAdapter
import app.input.ConfirmMissionsInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class HomeConfirmMissionsMutation(
    val input: ConfirmMissionsInput,
) : Mutation<HomeConfirmMissionsMutation.Data> {
    companion object {
        fun mutationDocument(): String =
            "mutation HomeConfirmMissions(\$input: ConfirmMissionsInput!) { confirmMissions(input: \$input) { confirmedMissionIds } }"
    }

    override fun rootField() = app.context.rootField("Mutation")

    override fun adapter(): Adapter<Data> = ConfirmMissionsAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writing the variables is handed to the input adapter, which receives the whole mutation
        // rather than only the input.
        ConfirmMissionsInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun name(): String = "HomeConfirmMissions"

    override fun id(): String = "9a563f65b491a90fc8ec0baaaa550ca6ccd2c43ef906e5c411f1723a61d3cc29"

    override fun document(): String = mutationDocument()

    data class Data(
        val confirmMissions: ConfirmMissions,
    ) : Mutation.Data

    data class ConfirmMissions(
        val confirmedMissionIds: List<String>,
    )
}
