/*
 * Mirrors LessonAdapter field for field, but builds SelectedStartMissionFragment.Lesson. The
 * lesson at the top level of the selected-mission fragment and the lesson inside its embedded
 * confirm dialog data are therefore separate types, read by separate adapters.
 */
package startmission

import A4.q_2

object LessonSummaryAdapter : A4.a_2<SelectedStartMissionFragment.Lesson> {
  private val FIELD_NAMES: List<String> = listOf(
    "code",
    "name",
    "thumbnailUrl",
  )

  override fun a(reader: E4.f_2, customScalarAdapters: q_2): SelectedStartMissionFragment.Lesson {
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
    if (code == null) {
      A4.f_2.a(reader, "code")
    }
    if (name == null) {
      A4.f_2.a(reader, "name")
    }
    if (thumbnailUrl == null) {
      A4.f_2.a(reader, "thumbnailUrl")
    }
    return SelectedStartMissionFragment.Lesson(
      code = code,
      name = name,
      thumbnailUrl = thumbnailUrl
    )
  }

  /**
   * Keys are written in FIELD_NAMES order (code, name, thumbnailUrl), so output read back through
   * a() fills each field by the same indexes 0, 1 and 2.
   */
  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: SelectedStartMissionFragment.Lesson) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("thumbnailUrl")
    A4.b_2.a.b(writer, customScalarAdapters, value.thumbnailUrl)
  }
}
