/*
 * Wraps the result of AlnoVioKindFragmentAdapter as AlnoVioKindsQuery.AlnoVioKind; it is the
 * element adapter that AlnoVioKindsAdapter places inside its list chain.
 */
package app.graphql.adapter2

import app.fragment.AlnoVioKindFragmentAdapter
import app.graphql.operations.AlnoVioKindsQuery

object NestedSelectionAdapter : A4.a_2<AlnoVioKindsQuery.AlnoVioKind> {
    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: AlnoVioKindsQuery.AlnoVioKind
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2
    ): AlnoVioKindsQuery.AlnoVioKind {
        reader.n()
        val nestedObject0 = AlnoVioKindFragmentAdapter.a(reader, customScalarAdapters)
        return AlnoVioKindsQuery.AlnoVioKind(
            alnoVioKindFragment = nestedObject0,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: AlnoVioKindsQuery.AlnoVioKind
    ) {
        // No key of this adapter's own goes to writer.n1, so the fragment adapter's output makes
        // up the whole element, as on the read side, where no key loop runs.
        AlnoVioKindFragmentAdapter.writeValue(writer, customScalarAdapters, value.alnoVioKindFragment)
    }
}
