/*
 * Reads and writes ChangeStartMissionConfirmDialogFragment.Lesson, which holds three strings:
 * code, name and thumbnailUrl. The loop matches indexes 0, 1 and 2 to those fields in FIELD_NAMES
 * order, so the order of the input does not matter, and any other index ends reading. Writing
 * emits the three keys in that same order.
 */
package startmission

import A4.q_2

object LessonAdapter : A4.a_2<ChangeStartMissionConfirmDialogFragment.Lesson> {
  private val FIELD_NAMES: List<String> = listOf(
    "code",
    "name",
    "thumbnailUrl",
  )

  override fun a(reader: E4.f_2, customScalarAdapters: q_2): ChangeStartMissionConfirmDialogFragment.Lesson {
    var code: String? = null
    var name: String? = null
    var thumbnailUrl: String? = null

    while(true) {
      when (reader.f1(FIELD_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        2 -> thumbnailUrl = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required, and each missing key is checked in the order code, name,
    // thumbnailUrl and then passed by name to A4.f_2.a.
    if (code == null) {
      A4.f_2.a(reader, "code")
    }
    if (name == null) {
      A4.f_2.a(reader, "name")
    }
    if (thumbnailUrl == null) {
      A4.f_2.a(reader, "thumbnailUrl")
    }
    return ChangeStartMissionConfirmDialogFragment.Lesson(
      code = code,
      name = name,
      thumbnailUrl = thumbnailUrl
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: ChangeStartMissionConfirmDialogFragment.Lesson) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("thumbnailUrl")
    A4.b_2.a.b(writer, customScalarAdapters, value.thumbnailUrl)
  }
}
