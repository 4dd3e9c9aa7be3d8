/*
 * Moves AlnoVioGradeSelectModalListItemFragment between reader and writer using its two text
 * fields, code and label. b writes them in the same order that RESPONSE_NAMES lists them.
 */
package app.apollo.adapters

object CodedLabelAdapter : A4.a_2<AlnoVioGradeSelectModalListItemFragment> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioGradeSelectModalListItemFragment {
    var code: String? = null
    var label: String? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> label = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return AlnoVioGradeSelectModalListItemFragment(
        code = code ?: A4.f_2.a(reader, "code"),
        label = label ?: A4.f_2.a(reader, "label"),
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioGradeSelectModalListItemFragment) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("label")
    A4.b_2.a.b(writer, customScalarAdapters, value.label)
  }

  /**
   * Position matters here: index 0 feeds branch 0 (code) and index 1 feeds branch 1 (label), so
   * reordering this list alone would swap the two fields.
   */
  private val RESPONSE_NAMES = listOf("code", "label")
}
