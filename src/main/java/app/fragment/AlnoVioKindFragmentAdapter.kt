/*
 * Reading collects id, name and term into nullable locals inside a loop, checks that each one was
 * set, and then builds the fragment. Writing emits the three names in the same order as
 * RESPONSE_NAMES.
 */
package app.fragment

import A4.q_2

/**
 * Reads and writes AlnoVioKindFragment; id, name and term are all required.
 */
object AlnoVioKindFragmentAdapter : A4.a_2<AlnoVioKindFragment> {
  override fun a(reader: E4.f_2, customScalarAdapters: q_2): AlnoVioKindFragment {
    var id: String? = null
    var name: String? = null
    var term: AlnoVioKindFragment.Term? = null
    while (true) {
      // Branches 0, 1 and 2 line up with positions in RESPONSE_NAMES, and any other result from
      // reader.f1 ends the loop; reordering the list means renumbering the branches.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> id = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        // The term object is read by AlnoVioTermFragmentAdapter.
        2 -> term = A4.b_2.c(AlnoVioTermFragmentAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A4.f_2.a cannot return normally here, because Kotlin lets id, name and term be passed below
    // as non-null only on that condition.
    if (id == null) A4.f_2.a(reader, "id")

    if (name == null) A4.f_2.a(reader, "name")

    if (term == null) A4.f_2.a(reader, "term")

    return AlnoVioKindFragment(
        id = id,
        name = name,
        term = term
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: AlnoVioKindFragment) {
    writer.n1("id")
    A4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("term")
    A4.b_2.c(AlnoVioTermFragmentAdapter).b(writer, customScalarAdapters, value.term)
  }

  private val RESPONSE_NAMES = listOf("id", "name", "term")
}
