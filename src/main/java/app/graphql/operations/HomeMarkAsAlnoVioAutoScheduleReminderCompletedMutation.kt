/*
 * Builds a mutation with no variables that calls markAsAlnoVioAutoScheduleReminderCompleted and
 * asks back only __typename. The adapter from MarkAlnoVioReminderCompletedAdapter.obj decodes the
 * response into Data. Data nests the field object that carries the returned type name.
 */
package app.graphql.operations

import app.graphql.adapter2.MarkAlnoVioReminderCompletedAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation(
) : Mutation<HomeMarkAsAlnoVioAutoScheduleReminderCompletedMutation.Data> {
    companion object {
        fun mutationDocument(): String =
            "mutation HomeMarkAsAlnoVioAutoScheduleReminderCompleted { markAsAlnoVioAutoScheduleReminderCompleted(input: {  } ) { __typename } }"
    }

    override fun rootField() = app.context.rootField("Mutation")

    override fun adapter(): Adapter<Data> =
        MarkAlnoVioReminderCompletedAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The mutation has no variables.
    }

    override fun name(): String = "HomeMarkAsAlnoVioAutoScheduleReminderCompleted"

    override fun id(): String = "7fa851e0e40c19d047adedbc6b88800d7ed55b14eeb2b2b35309a6c2cfd6cda3"

    override fun equals(other: Any?): Boolean {
        // With no properties, every instance equals every other one, and hashCode hashes the class
        // to match.
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int = this::class.hashCode()

    override fun document(): String = mutationDocument()

    data class Data(
        val markAsAlnoVioAutoScheduleReminderCompleted: MarkAsAlnoVioAutoScheduleReminderCompleted,
    ) : Mutation.Data

    data class MarkAsAlnoVioAutoScheduleReminderCompleted(
        val __typename: String,
    )
}
