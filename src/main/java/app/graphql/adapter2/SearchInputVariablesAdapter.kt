/*
 * Emits the input entry for the RegisterAlnoVioGalsaFenMutation variables, with the same structure
 * that InputVariablesAdapter uses for DeleteMyAlnoVioMutation.
 */
package app.graphql.adapter2

import app.graphql.operations.RegisterAlnoVioGalsaFenMutation

object SearchInputVariablesAdapter {
    /**
     * Writes the `input` variable through AlnoVioPageRangesAdapter. `topLevel` is unused.
     */
    fun writeInput(writer: E4.g_2, value: RegisterAlnoVioGalsaFenMutation, customScalarAdapters: A4.q_2, topLevel: kotlin.Boolean) {
        writer.n1("input")
        // The wrapper flag is false, as in InputVariablesAdapter.
        A4.b_2.c(
            apollo.adapter.AlnoVioPageRangesAdapter, false).b(
            writer, customScalarAdapters, value.input
        )
    }
}
