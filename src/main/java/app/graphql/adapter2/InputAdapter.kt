/*
 * Writes the single variable key input, then passes its value to AlnoVioPeriodInputAdapter wrapped
 * by A4.b_2.c.
 */
package app.graphql.adapter2

import apollo.adapter.AlnoVioPeriodInputAdapter
import app.graphql.operations.RegisterAlnoVioScheduleMutation

/**
 * Writes the variables of RegisterAlnoVioScheduleMutation.
 */
object InputAdapter {
    fun writeInput(
        writer: E4.g_2,
        input: RegisterAlnoVioScheduleMutation,
        customScalarAdapters: A4.q_2,
        reportBakedJson: Boolean,
    ) {
        // The key has to be written before its value, which the wrapped adapter serializes.
        writer.n1("input")
        A4.b_2.c(AlnoVioPeriodInputAdapter).b(writer, customScalarAdapters, input.input)
    }
}
