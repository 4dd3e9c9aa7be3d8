/*
 * Reads and writes LessonSessionReports, whose one required field is a list whose elements go
 * through LessonSessionReportAdapter2. The same composed adapter is built in both a() and b(), so
 * both directions treat the elements alike.
 */
package app.elementary.report

internal object LessonSessionReportsAdapter : A4.a_2<LessonSessionReports> {
  private val NAMES: List<String> = listOf("lessonSessionReports")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LessonSessionReports {
    var lessonSessionReports: List<LessonSessionReports.LessonSessionReport>? = null

    while (true) {
      when (reader.f1(NAMES)) {
        // A repeated lessonSessionReports replaces the earlier list rather than adding to it.
        0 -> lessonSessionReports = A4.b_2.a(A4.b_2.c(LessonSessionReportAdapter2, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (lessonSessionReports == null) {
      // Reports the missing field; does not return
      A4.f_2.a(reader, "lessonSessionReports")
    }

    return LessonSessionReports(
      lessonSessionReports = lessonSessionReports!!
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: LessonSessionReports) {
    writer.n1("lessonSessionReports")
    A4.b_2.a(A4.b_2.c(LessonSessionReportAdapter2, true)).b(writer, customScalarAdapters, value.lessonSessionReports)
  }
}
