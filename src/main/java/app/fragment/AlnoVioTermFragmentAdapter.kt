/*
 * Reads and writes a Term of two fields: a gathers code and name in whatever order the reader
 * yields them, and b emits them back as code then name through the same adapters.
 */
package app.fragment

import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum
import apollo.adapter.AlnoVioTermCodeEnumAdapter

/**
 * 定期テストのタームのレスポンスJSONをデコードするアダプタ
 */
object AlnoVioTermFragmentAdapter : A4.a_2<AlnoVioKindFragment.Term> {
  /**
   * The read loop matches list positions: 0 fills code, 1 fills name.
   */
  private val responseNames = listOf(
    "code",
    "name"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioKindFragment.Term {
    var code: AlnoVioTermCodeEnum? = null
    var name: String? = null

    loop@ while(true) {
      when (reader.f1(responseNames)) {
        0 -> code = AlnoVioTermCodeEnumAdapter.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A field never seen stays null and is replaced by A4.f_2.a called with the reader and that
    // field's name.
    return AlnoVioKindFragment.Term(
      code = code ?: A4.f_2.a(reader, "code"),
      name = name ?: A4.f_2.a(reader, "name"),
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioKindFragment.Term) {
    writer.n1("code")
    AlnoVioTermCodeEnumAdapter.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
  }
}
