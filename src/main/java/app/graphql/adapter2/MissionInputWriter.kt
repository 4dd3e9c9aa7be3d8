/*
 * Passes "input" to writer.n1, then the mutation's input through an A4.b_2.d chain around
 * MissionIdsAdapter.instance, the same chain shape ConfirmMissionsAdapter3 uses.
 */
package app.graphql.adapter2

import apollo.adapter.MissionIdsAdapter
import app.graphql.operations.CourseDetailConfirmMissionsMutation

object MissionInputWriter {
    fun write(
        writer: E4.g_2,
        value: CourseDetailConfirmMissionsMutation,
        customScalarAdapters: A4.q_2,
        withDefaults: Boolean
    ) {
        writer.n1("input")
        A4.b_2.d(MissionIdsAdapter.instance, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}
