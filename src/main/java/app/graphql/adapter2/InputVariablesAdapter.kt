/*
 * Writes the DeleteMyAlnoVioMutation variable named input, passing the value to
 * RecreateMissionsInputAdapter2 wrapped with A4.b_2.c and false.
 */
package app.graphql.adapter2

import app.graphql.operations.DeleteMyAlnoVioMutation

object InputVariablesAdapter {
    fun writeInput(writer: E4.g_2, value: DeleteMyAlnoVioMutation, customScalarAdapters: A4.q_2, topLevel: kotlin.Boolean) {
        writer.n1("input")
        A4.b_2.c(
            apollo.adapter.RecreateMissionsInputAdapter2, false).b(
            writer, customScalarAdapters, value.input
        )
    }
}
