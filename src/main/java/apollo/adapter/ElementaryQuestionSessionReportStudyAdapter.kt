/*
 * Reads an ElementaryQuestionSessionReportStudy by passing the non-null result of reader.B() to
 * fromRawValue, and writes one as its rawValue through writer.Y.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.ElementaryQuestionSessionReportStudy

object ElementaryQuestionSessionReportStudyAdapter: a_2<ElementaryQuestionSessionReportStudy> {
  override fun a(reader: f_2, customScalarAdapters: q_2): ElementaryQuestionSessionReportStudy {
    val rawValue = reader.B()!!
    return ElementaryQuestionSessionReportStudy.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: ElementaryQuestionSessionReportStudy) {
    // Only rawValue goes out, and no field key is written here.
    writer.Y(value.rawValue)
  }
}
