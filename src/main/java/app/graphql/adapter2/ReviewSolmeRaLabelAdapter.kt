/*
 * Maps a MissionDetailQuery Label, made of a ReviewSolmeRaLabelCode code and a string name.
 * Reading gathers both fields into nullable locals and checks each one before construction.
 * Writing emits them in the FIELD_NAMES order, code before name, and b forwards to writeValue.
 */
package app.graphql.adapter2

import apollo.adapter.ReviewSolmeRaLabelCodeAdapter
import app.graphql.operations.MissionDetailQuery.Label
import jp.ellanix.tara.core.apolloSchema.type.ReviewSolmeRaLabelCode

internal object ReviewSolmeRaLabelAdapter : A4.a_2<Label> {
    private val FIELD_NAMES = listOf("code", "name")

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Label) {
        ReviewSolmeRaLabelAdapter.writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): Label {
        var code: ReviewSolmeRaLabelCode? = null
        var name: String? = null
        while(true) {
            when (reader.f1(FIELD_NAMES)) {
                // The code enum is read by ReviewSolmeRaLabelCodeAdapter, while name uses the
                // shared A4.b_2.a string adapter.
                0 -> code = ReviewSolmeRaLabelCodeAdapter.a(reader, customScalarAdapters)
                1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field is reported through A4.f_2.a rather than defaulting, so a partial object
        // never becomes a Label.
        if (code == null) {
            A4.f_2.a(reader, "code")
        }
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        return Label(
            code = code,
            name = name
        )
    }

    /**
     * The order here matches FIELD_NAMES, so a written Label lists code first and name second.
     */
    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Label) {
        writer.n1("code")
        ReviewSolmeRaLabelCodeAdapter.writeValue(writer, customScalarAdapters, value.code)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
    }
}
