/*
 * Reads and writes the kind field of HomeAlnoVioScheduleDialogFragment.Kind through
 * IdentifierAdapter, using one A4.b_2.c wrapper in both directions.
 */
package app.apollo.adapters

object KindAdapter : A4.a_2<HomeAlnoVioScheduleDialogFragment.Kind> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      HomeAlnoVioScheduleDialogFragment.Kind {
    var kind: HomeAlnoVioScheduleDialogFragment.Identifier? = null
    loop@ while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> kind = A4.b_2.c(IdentifierAdapter).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // When branch 0 never ran, kind falls back to A4.f_2.a with the reader and "kind". Unlike the
    // course fields of the other adapters, there is no outer A4.b_2.b layer here.
    return HomeAlnoVioScheduleDialogFragment.Kind(
      kind = kind ?: A4.f_2.a(reader, "kind")
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: HomeAlnoVioScheduleDialogFragment.Kind
  ) {
    writer.n1("kind")
    A4.b_2.c(IdentifierAdapter).b(writer, customScalarAdapters, value.kind)
  }

  private val RESPONSE_NAMES: List<String> = listOf("kind")
}
