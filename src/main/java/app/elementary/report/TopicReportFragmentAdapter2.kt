/*
 * Reads and writes TopicReportFragment, and all three of its fields are required. name and code
 * are Strings handled through A4.b_2.a. lessonReports is a list whose elements go through
 * LessonReportAdapter, which hands each element's object to LessonReportFragmentAdapter.
 */
package app.elementary.report

internal object TopicReportFragmentAdapter2 : A4.a_2<TopicReportFragment> {
  private val NAMES: List<String> = listOf("name", "code", "lessonReports")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TopicReportFragment {
    var name: String? = null
    var code: String? = null
    var lessonReports: List<TopicReportFragment.LessonReport>? = null

    while (true) {
      // Indices follow NAMES, so a reader giving lessonReports, then name, then code returns 2, 0,
      // 1; anything else ends the loop.
      when (reader.f1(NAMES)) {
        0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        2 -> lessonReports = A4.b_2.a(A4.b_2.c(LessonReportAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (name == null) {
      // Reports the missing field; does not return
      A4.f_2.a(reader, "name")
    }

    if (code == null) {
      A4.f_2.a(reader, "code")
    }

    if (lessonReports == null) {
      A4.f_2.a(reader, "lessonReports")
    }

    return TopicReportFragment(
      name = name!!,
      code = code!!,
      lessonReports = lessonReports!!
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: TopicReportFragment) {
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("lessonReports")
    // Field names are written in NAMES order, no matter the order they were read in.
    A4.b_2.a(A4.b_2.c(LessonReportAdapter, true)).b(writer, customScalarAdapters, value.lessonReports)
  }
}
