/*
 * Maps a Grade object holding a single labelForParent string to and from reader and writer calls,
 * using the same A4.b_2.a adapter in both directions.
 */
package startmission

import A4.q_2

import kotlin.collections.listOf

object GradeAdapter2 : A4.a_2<StartMissionListItemFragment.Grade> {
  private val  __names: List<String> = listOf(
      "labelForParent"
  )


  override fun a(reader: E4.f_2, customScalarAdapters: q_2):
      StartMissionListItemFragment.Grade {
    var labelForParent: String? = null
    // The loop assigns only while reader.f1 yields 0 and exits on any other result, so a field
    // that never arrives leaves the variable null for the check below.
    while(true) {
      when (reader.f1(__names)) {
        0 -> labelForParent = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (labelForParent == null) {
      A4.f_2.a(reader, "labelForParent")
    }
    return StartMissionListItemFragment.Grade(
      labelForParent = labelForParent
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: q_2,
    `value`: StartMissionListItemFragment.Grade,
  ) {
    writer.n1("labelForParent")
    A4.b_2.a.b(writer, customScalarAdapters, value.labelForParent)
  }
}
