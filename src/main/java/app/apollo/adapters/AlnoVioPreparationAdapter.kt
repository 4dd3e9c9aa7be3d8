/*
 * Converts AlnoVioPreparationCard to and from the E4 reader and writer types under the A4.a_2
 * contract. a gathers values into six nullable locals, checks them, and only then builds the card.
 * b hands off to writeValue, which writes the same six names in FIELD_NAMES order.
 */
package app.apollo.adapters

import app.input.Iso8601DateScalar
import apollo.adapter.AlnoVioPreparationStateEnumAdapter
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioPreparationStateEnum

/**
 * Reads and writes AlnoVioPreparationCard; all six fields are required, so a card is only
 * built once every one of them has been read.
 */
object AlnoVioPreparationAdapter: A4.a_2<AlnoVioPreparationCard> {
    /**
     * Each name's position in this list is the index the when branches in a match on. Reordering
     * the list without renumbering the branches would put values into the wrong fields; for
     * example, index 4 fills startDate.
     */
    private val FIELD_NAMES = listOf("isAutoScheduled", "daysToStartDate", "preparationState", "alnoVioKind", "startDate", "endDate")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioPreparationCard {
        var isAutoScheduled: Boolean? = null
        var daysToStartDate: Int? = null
        var preparationState: AlnoVioPreparationStateEnum? = null
        var alnoVioKind: AlnoVioPreparationCardFragment.AlnoVioKind? = null
        var startDate: se.i_2? = null
        var endDate: se.i_2? = null
        while(true) {
            // Indices 0 to 5 each assign one local, and any other result, such as -1 or 6, leaves
            // the loop. If the same index comes back twice, the second value overwrites the first.
            when (reader.f1(FIELD_NAMES)) {
                0 -> isAutoScheduled = A4.b_2.f.a(reader, customScalarAdapters)
                1 -> daysToStartDate = A4.b_2.b.a(reader, customScalarAdapters)
                2 -> preparationState = AlnoVioPreparationStateEnumAdapter.a(reader, customScalarAdapters)
                // alnoVioKind is read through AlnoVioKindAdapter wrapped by A4.b_2.c with false,
                // and writeValue uses the same wrapping so both directions treat the nested object
                // alike.
                3 -> alnoVioKind = A4.b_2.c(AlnoVioKindAdapter, false).a(reader, customScalarAdapters)
                // The date adapter is looked up in customScalarAdapters on every call. Its result
                // is cast to se.i_2, so a value of any other runtime type fails here with a
                // ClassCastException instead of reaching the card.
                4 -> startDate = customScalarAdapters.i(Iso8601DateScalar.iso8601Date).a(reader, customScalarAdapters) as se.i_2
                5 -> endDate = customScalarAdapters.i(Iso8601DateScalar.iso8601Date).a(reader, customScalarAdapters) as se.i_2
                else -> break
            }
        }
        // The checks run only after the loop, so fields may arrive in any order. Each local still
        // null is reported to A4.f_2.a under the same spelling used in FIELD_NAMES.
        if (isAutoScheduled == null) {
            A4.f_2.a(reader, "isAutoScheduled")
        }
        if (daysToStartDate == null) {
            A4.f_2.a(reader, "daysToStartDate")
        }
        if (preparationState == null) {
            A4.f_2.a(reader, "preparationState")
        }
        if (alnoVioKind == null) {
            A4.f_2.a(reader, "alnoVioKind")
        }
        if (startDate == null) {
            A4.f_2.a(reader, "startDate")
        }
        if (endDate == null) {
            A4.f_2.a(reader, "endDate")
        }
        return AlnoVioPreparationCard(isAutoScheduled, daysToStartDate, preparationState, alnoVioKind, startDate, endDate)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioPreparationCard) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Each name goes to writer.n1 just before its value. Every field uses the same adapter that a
     * uses to read it.
     */
    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioPreparationCard) {
        writer.n1("isAutoScheduled")
        A4.b_2.f.b(writer, customScalarAdapters, value.isAutoScheduled)
        writer.n1("daysToStartDate")
        A4.b_2.b.b(writer, customScalarAdapters, value.daysToStartDate)
        writer.n1("preparationState")
        AlnoVioPreparationStateEnumAdapter.writeValue(writer, customScalarAdapters, value.preparationState)
        writer.n1("alnoVioKind")
        A4.b_2.c(AlnoVioKindAdapter, false).b(writer, customScalarAdapters, value.alnoVioKind)
        writer.n1("startDate")
        customScalarAdapters.i(Iso8601DateScalar.iso8601Date).b(writer, customScalarAdapters, value.startDate)
        writer.n1("endDate")
        customScalarAdapters.i(Iso8601DateScalar.iso8601Date).b(writer, customScalarAdapters, value.endDate)
    }
}
