/*
 * Builds an AlnoVioKindsQuery.Data from a reader and sends one back out through a writer, with
 * each list element handled by NestedSelectionAdapter. Both directions build the same chain around
 * NestedSelectionAdapter, so a change to one side must be matched on the other.
 */
package app.graphql.adapter2

import app.graphql.exception.MissingFieldException
import app.graphql.operations.AlnoVioKindsQuery

object AlnoVioKindsAdapter : A4.a_2<AlnoVioKindsQuery.Data> {
    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioKindsQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioKindsQuery.Data {
        var field0: List<AlnoVioKindsQuery.AlnoVioKind>? = null

        while (true) {
            // Index 0 is the position of the only entry in FIELD_NAMES, and any other result ends
            // the loop. A repeated index 0 overwrites field0 with the later list.
            when (reader.f1(FIELD_NAMES)) {
                0 -> field0 = A4.b_2.a(A4.b_2.c(NestedSelectionAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "alnoVioKinds" key throws, while an empty list is accepted as is.
        if (field0 == null) {
            A4.f_2.a(reader, "alnoVioKinds")
            throw MissingFieldException()
        }
        return AlnoVioKindsQuery.Data(
            alnoVioKinds = field0,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: AlnoVioKindsQuery.Data
    ) {
        writer.n1("alnoVioKinds")
        A4.b_2.a(A4.b_2.c(NestedSelectionAdapter, true)).d(writer, customScalarAdapters, value.alnoVioKinds)
    }

    private val FIELD_NAMES = listOf("alnoVioKinds")
}
