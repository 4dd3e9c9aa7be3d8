/*
 * Reads and writes the grade in the confirm dialog data, which carries one required string,
 * shortLabelForParent.
 */
package startmission

import A4.q_2

object GradeAdapter : A4.a_2<ChangeStartMissionConfirmDialogFragment.Grade> {
  private val FIELD_NAMES: List<String> = listOf("shortLabelForParent")

  override fun a(reader: E4.f_2, customScalarAdapters: q_2): ChangeStartMissionConfirmDialogFragment.Grade {
    var shortLabelForParent: String? = null

    while(true) {
      when (reader.f1(FIELD_NAMES)) {
        0 -> shortLabelForParent = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // With only one field there is nothing to fall back on, so a grade object lacking this key is
    // passed to A4.f_2.a by name.
    if (shortLabelForParent == null) {
      A4.f_2.a(reader, "shortLabelForParent")
    }
    return ChangeStartMissionConfirmDialogFragment.Grade(
      shortLabelForParent = shortLabelForParent
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: ChangeStartMissionConfirmDialogFragment.Grade) {
    writer.n1("shortLabelForParent")
    A4.b_2.a.b(writer, customScalarAdapters, value.shortLabelForParent)
  }
}
