/*
 * Converts the RegisterAlnoVioGalsaFenMutation.Data root and sits at the top of a chain. This
 * adapter hands the field's body to ErrorsAdapter, which in turn hands each item of its errors
 * list to ErrorMessageAdapter.
 */
package app.graphql.adapter2

import app.graphql.operations.RegisterAlnoVioGalsaFenMutation

/**
 * Reads and writes the single `upsertAlnoVioPageRangeWithValidation` field of the page-range
 * mutation result, delegating its body to ErrorsAdapter.
 */
object UpsertAlnoVioPageRangeWithValidationAdapter :
    A4.a_2<RegisterAlnoVioGalsaFenMutation.Data> {
    private val RESPONSE_NAMES =
        listOf("upsertAlnoVioPageRangeWithValidation")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): RegisterAlnoVioGalsaFenMutation.Data {
        var upsertAlnoVioPageRangeWithValidation: RegisterAlnoVioGalsaFenMutation.UpsertAlnoVioPageRangeWithValidation? =
            null
        // A shorter form of the when loop used by the other adapters: an index of 0 reads the
        // field, and any other index stops. If the field is repeated, the last value read is kept.
        while (reader.f1(RESPONSE_NAMES) == 0) {
            upsertAlnoVioPageRangeWithValidation =
                A4.b_2.c(ErrorsAdapter, false).a(reader, customScalarAdapters)
        }
        return RegisterAlnoVioGalsaFenMutation.Data(
            upsertAlnoVioPageRangeWithValidation = with(upsertAlnoVioPageRangeWithValidation) {
                // If the field was never seen, A4.f_2.a gets the reader and the field name instead
                // of a null being stored in Data.
                if (this == null) {
                    A4.f_2.a(
                        reader, "upsertAlnoVioPageRangeWithValidation"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: RegisterAlnoVioGalsaFenMutation.Data) {
        // This name equals the only entry in RESPONSE_NAMES, the key that reading matches.
        writer.n1("upsertAlnoVioPageRangeWithValidation")
        A4.b_2.c(ErrorsAdapter, false).b(
            writer, customScalarAdapters, value.upsertAlnoVioPageRangeWithValidation
        )
    }
}
