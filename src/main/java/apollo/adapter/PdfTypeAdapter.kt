/*
 * Reads a PdfType from reader.B() through fromRawValue, throwing NullPointerException on a null
 * read, and writes it as rawValue through writer.Y.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.PdfType

object PdfTypeAdapter: a_2<PdfType> {
  override fun a(reader: f_2, customScalarAdapters: q_2): PdfType {
    val rawValue = reader.B()!!
    return PdfType.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PdfType) {
    writer.Y(value.rawValue)
  }
}
