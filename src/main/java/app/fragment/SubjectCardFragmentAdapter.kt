/*
 * Reads and writes a SubjectCardFragment: a collects code through SubjectCodeAdapter and name
 * through A4.b_2.a until the index is neither 0 nor 1, then builds the fragment; b sends both
 * fields back in the order code, name.
 */
package app.fragment

import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import apollo.adapter.SubjectCodeAdapter

/**
 * SubjectCard のレスポンスJSONをデコードするアダプタ
 */
object SubjectCardFragmentAdapter : A4.a_2<SubjectCardFragment> {
  private val responseNames = listOf(
    "code",
    "name"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SubjectCardFragment {
    var code: SubjectCode? = null
    var name: String? = null

    loop@ while(true) {
      when (reader.f1(responseNames)) {
        0 -> code = SubjectCodeAdapter.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Either field left null by the loop falls back to A4.f_2.a called with the reader and that
    // field's name.
    return SubjectCardFragment(
      code = code ?: A4.f_2.a(reader, "code"),
      name = name ?: A4.f_2.a(reader, "name"),
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SubjectCardFragment) {
    writer.n1("code")
    SubjectCodeAdapter.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
  }
}
