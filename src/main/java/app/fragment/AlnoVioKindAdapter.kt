/*
 * Reads an AlnoVioKind by calling reader.n() and then handing the same reader to
 * AlnoVioKindFragmentAdapter, whose result it wraps. Writing writes no key of its own and simply
 * passes the inner fragment on.
 */
package app.fragment

import A4.q_2

object AlnoVioKindAdapter : A4.a_2<MyAlnoVioFragment.AlnoVioKind> {
  override fun a(reader: E4.f_2, customScalarAdapters: q_2): MyAlnoVioFragment.AlnoVioKind {
    reader.n()
    val alnoVioKindFragment = AlnoVioKindFragmentAdapter.a(reader, customScalarAdapters)
    return MyAlnoVioFragment.AlnoVioKind(
        alnoVioKindFragment = alnoVioKindFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: MyAlnoVioFragment.AlnoVioKind) {
    AlnoVioKindFragmentAdapter.b(writer, customScalarAdapters, value.alnoVioKindFragment)
  }
}
