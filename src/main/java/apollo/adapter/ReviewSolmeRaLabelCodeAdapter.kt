/*
 * Converts ReviewSolmeRaLabelCode between its constants and rawValue, decoding with fromRawValue
 * in a and encoding rawValue in b.
 */
package apollo.adapter

import jp.ellanix.tara.core.apolloSchema.type.ReviewSolmeRaLabelCode

internal object ReviewSolmeRaLabelCodeAdapter : A4.a_2<ReviewSolmeRaLabelCode> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ReviewSolmeRaLabelCode {
        // A null value throws NullPointerException.
        val rawValue = reader.B()!!
        return ReviewSolmeRaLabelCode.fromRawValue(rawValue)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ReviewSolmeRaLabelCode) {
        writer.Y(value.rawValue)
    }
}
