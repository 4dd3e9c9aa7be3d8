/*
 * Reads and writes a Pdf entry of CourseQuery with two required fields, type and url. Reading
 * fills them by index from RESPONSE_KEYS, using PdfTypeAdapter for type and the A4.b_2.a adapter
 * for url. Writing emits both keys in the same order.
 */
package app.graphql.adapter2

import app.graphql.operations.CourseQuery
import apollo.adapter.PdfTypeAdapter
import jp.ellanix.tara.core.apolloSchema.type.PdfType

object PdfAdapter: A4.a_2<CourseQuery.Pdf> {

  private val RESPONSE_KEYS = listOf(
    "type",
    "url"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CourseQuery.Pdf {
    var type: PdfType? = null
    var url: String? = null

    while(true) {
      when(reader.f1(RESPONSE_KEYS)) {
        // Index 0 is type and index 1 is url, following the order of RESPONSE_KEYS.
        0 -> type = PdfTypeAdapter.a(reader, customScalarAdapters)
        1 -> url = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: a missing type or url is replaced by a call to A4.f_2.a with that
    // field's key.
    return CourseQuery.Pdf(
      type = type ?: A4.f_2.a(reader, "type"),
      url = url ?: A4.f_2.a(reader, "url")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CourseQuery.Pdf) {
    writer.n1("type")
    PdfTypeAdapter.b(writer, customScalarAdapters, value.type)
    writer.n1("url")
    A4.b_2.a.b(writer, customScalarAdapters, value.url)
  }
}
