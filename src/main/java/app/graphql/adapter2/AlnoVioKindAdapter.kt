package app.graphql.adapter2

import app.graphql.operations.MyAlnoVioQuery as AlnoVioData
import app.fragment.AlnoVioKindFragmentAdapter

/**
 * Has no fields of its own; the whole object is handed to AlnoVioKindFragmentAdapter.
 */
object AlnoVioKindAdapter : A4.a_2<AlnoVioData.AlnoVioKind> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioData.AlnoVioKind {
    // Rewind so the fragment reads its fields from the same object
    reader.n()
    val alnoVioKindFragment = AlnoVioKindFragmentAdapter.a(reader, customScalarAdapters)
    return AlnoVioData.AlnoVioKind(
      alnoVioKindFragment = alnoVioKindFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioData.AlnoVioKind) {
    // Writes the fragment's fields straight into the enclosing object.
    AlnoVioKindFragmentAdapter.b(writer, customScalarAdapters, value.alnoVioKindFragment)
  }
}
