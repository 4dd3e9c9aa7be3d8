/*
 * Writes the mutation's input property: first the name input, then the value through
 * SavepointInputAdapter wrapped in A4.b_2.c.
 */
package adapters

import app.mission.mutation.PassElementaryOnboardingSavepointMutation
import apollo.adapter.SavepointInputAdapter

object InputAdapter {
    fun writeInput(writer: E4.g_2, value: PassElementaryOnboardingSavepointMutation, customScalarAdapters: A4.q_2, withDefaultValues: Boolean) {
        writer.n1("input")
        A4.b_2.c(SavepointInputAdapter).b(writer, customScalarAdapters, value.input)
    }
}
