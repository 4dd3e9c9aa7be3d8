/*
 * Converts TopicReportDetails to and from its response form. a fills name and lessonReports in a
 * loop over the indexes reader.f1 gives for RESPONSE_NAMES. b writes the two fields back in that
 * same order. Each lessonReports element goes through LessonReportRefAdapter, wrapped by A4.b_2.c
 * with true and then by A4.b_2.a.
 */
package app.elementary.report

object ElementaryCourseReportAdapter : A4.a_2<TopicReportDetails> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TopicReportDetails {
    var name: String? = null
    var lessonReports: List<TopicReportDetails.LessonReportRef>? = null
    while (true) {
      when (reader.f1(ElementaryCourseReportAdapter.RESPONSE_NAMES)) {
        0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        // Index 1 is "lessonReports". The wrapped adapter is built anew on every read here and
        // again in b.
        1 -> lessonReports = A4.b_2.a(A4.b_2.c(LessonReportRefAdapter, true)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: a field still null after the loop is replaced by the result of
    // A4.f_2.a with that field's name.
    return TopicReportDetails(
        name = name ?: A4.f_2.a(reader, "name"),
        lessonReports = lessonReports ?: A4.f_2.a(reader, "lessonReports")
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: TopicReportDetails,
  ) {
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("lessonReports")
    A4.b_2.a(A4.b_2.c(LessonReportRefAdapter, true)).b(writer, customScalarAdapters,
        value.lessonReports)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "lessonReports",
  )
}
