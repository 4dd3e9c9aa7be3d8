/*
 * Reads an ElementarySubjectCode from reader.B() through fromRawValue, and writes it back as
 * rawValue through writer.Y.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

object ElementarySubjectCodeAdapter: a_2<ElementarySubjectCode> {
  override fun a(reader: f_2, customScalarAdapters: q_2): ElementarySubjectCode {
    // A null read throws NullPointerException here.
    val rawValue = reader.B()!!
    return ElementarySubjectCode.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: ElementarySubjectCode) {
    writer.Y(value.rawValue)
  }
}
