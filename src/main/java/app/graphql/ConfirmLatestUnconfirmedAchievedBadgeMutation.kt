/*
 * Defines a GraphQL mutation with no variables that asks the server to confirm the latest
 * unconfirmed achieved badge and reads back only the result's __typename. The client takes the
 * operation text from document(), writes no variables, and parses the response through
 * ConfirmAchievedBadgeAdapter into Data.
 */
package app.graphql

import app.graphql.adapter4.ConfirmAchievedBadgeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class ConfirmLatestUnconfirmedAchievedBadgeMutation : Mutation<ConfirmLatestUnconfirmedAchievedBadgeMutation.Data> {

    override fun rootField() = app.context.rootField("Mutation")

    override fun adapter(): Adapter<Data> = ConfirmAchievedBadgeAdapter.obj()

    override fun id(): String = "31f214fff3ab6cd474231779062998fc8870624ba18b1502c53a8951dc149ca7"

    override fun document(): String = OperationDocument

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This operation has no variables.
    }

    override fun name(): String = "ConfirmLatestUnconfirmedAchievedBadge"

    /**
     * The class holds no state, so any two instances of this final class compare equal; hashCode
     * returns the class hash to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (this::class == other::class) return true

        return false
    }

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        // The getter rebuilds the text on each access, and the input argument is sent as an empty
        // object.
        val OperationDocument: String
            get() = """mutation ConfirmLatestUnconfirmedAchievedBadge { confirmLatestUnconfirmedAchievedBadge(input: {  } ) { __typename } }"""
    }

    data class ConfirmLatestUnconfirmedAchievedBadge(
        val __typename: String
    )

    data class Data(
        val confirmLatestUnconfirmedAchievedBadge: ConfirmLatestUnconfirmedAchievedBadge
    ) : Mutation.Data
}
