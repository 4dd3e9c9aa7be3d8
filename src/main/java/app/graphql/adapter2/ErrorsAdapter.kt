/*
 * Converts RegisterAlnoVioGalsaFenMutation.UpsertAlnoVioPageRangeWithValidation, whose only field
 * is errors, a list of Error objects handled item by item by ErrorMessageAdapter.
 * UpsertAlnoVioPageRangeWithValidationAdapter calls this adapter for its own field.
 */
package app.graphql.adapter2

import app.graphql.operations.RegisterAlnoVioGalsaFenMutation

object ErrorsAdapter : A4.a_2<RegisterAlnoVioGalsaFenMutation.UpsertAlnoVioPageRangeWithValidation> {
    private val RESPONSE_NAMES =
        listOf("errors")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): RegisterAlnoVioGalsaFenMutation.UpsertAlnoVioPageRangeWithValidation {
        var errors: kotlin.collections.List<RegisterAlnoVioGalsaFenMutation.Error>? =
            null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                // The list type comes from A4.b_2.a around the wrapped ErrorMessageAdapter. The
                // same composition is rebuilt in b, so both sides use the same wrapping.
                0 -> errors = A4.b_2.a(A4.b_2.c(ErrorMessageAdapter, false))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return RegisterAlnoVioGalsaFenMutation.UpsertAlnoVioPageRangeWithValidation(
            errors = with(errors) {
                // Only an absent errors field leads to A4.f_2.a; an empty list is non-null and is
                // stored as it is.
                if (this == null) {
                    A4.f_2.a(
                        reader, "errors"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: RegisterAlnoVioGalsaFenMutation.UpsertAlnoVioPageRangeWithValidation) {
        writer.n1("errors")
        A4.b_2.a(A4.b_2.c(ErrorMessageAdapter, false)).d(
            writer, customScalarAdapters, value.errors
        )
    }
}
