/*
 * Turns a raw value into a QuestionSessionReportStudy through fromRawValue in a, and writes the
 * value's rawValue in b.
 */
package apollo.adapter

import jp.ellanix.tara.core.apolloSchema.type.QuestionSessionReportStudy

internal object QuestionSessionReportStudyAdapter : A4.a_2<QuestionSessionReportStudy> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): QuestionSessionReportStudy {
        // A null input throws at the !! here.
        val rawValue = reader.B()!!
        return QuestionSessionReportStudy.fromRawValue(rawValue)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: QuestionSessionReportStudy) {
        writer.Y(value.rawValue)
    }
}
