/*
 * Reads a LessonSessionReport by first scanning for __typename, then rewinding so
 * LessonSessionReportFragmentAdapter reads the whole object again for its own fields. b() writes
 * __typename followed by the fragment's fields at the same level.
 */
package app.elementary.report

internal object LessonSessionReportAdapter2 : A4.a_2<LessonSessionReports.LessonSessionReport> {
  private val NAMES: List<String> = listOf("__typename")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LessonSessionReports.LessonSessionReport {
    var __typename: String? = null

    while (true) {
      when (reader.f1(NAMES)) {
        0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object
    reader.n()
    val lessonSessionReportFragment = LessonSessionReportFragmentAdapter.a(reader, customScalarAdapters)
    // This check runs after the fragment read, so a missing __typename is reported only once the
    // fragment adapter has gone through the object.
    if (__typename == null) {
      A4.f_2.a(reader, "__typename")
    }

    return LessonSessionReports.LessonSessionReport(
      __typename = __typename!!,
      lessonSessionReportFragment = lessonSessionReportFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: LessonSessionReports.LessonSessionReport) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    LessonSessionReportFragmentAdapter.b(writer, customScalarAdapters, value.lessonSessionReportFragment)
  }
}
