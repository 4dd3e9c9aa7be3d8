/*
 * Reads and writes a BundleCardWithProgress: code, name, an optional schoolbook page range and a
 * list of topics. The page range goes through SchoolbookPageRangeAdapter3 and each topic through
 * TopicAdapter2, and these pass the same reader on to PageRangeAdapter2 and SubjectAdapter. b
 * writes the four fields in RESPONSE_NAMES order.
 */
package app.course.card

object CourseFragmentAdapter : A4.a_2<BundleCardWithProgress> {
  private val RESPONSE_NAMES = listOf(
      "code",
      "name",
      "schoolbookPageRange",
      "topics",
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      BundleCardWithProgress {
    var code: String? = null
    var name: String? = null
    var schoolbookPageRange: BundleCardWithProgress.SchoolbookPageRange? = null
    var topics: List<BundleCardWithProgress.TopicWithProgress>? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        // Result 2 matches "schoolbookPageRange", the third name in RESPONSE_NAMES. Reordering
        // that list without changing these cases would put values into the wrong locals.
        2 -> schoolbookPageRange = A4.b_2.b(A4.b_2.c(SchoolbookPageRangeAdapter3, true)).a(reader, customScalarAdapters)
        3 -> topics = A4.b_2.a(A4.b_2.c(TopicAdapter2, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // code, name and topics are passed to A4.f_2.a when they were never read. schoolbookPageRange
    // has no fallback and may be null.
    return BundleCardWithProgress(
      code = code ?: A4.f_2.a(reader, "code"),
      name = name ?: A4.f_2.a(reader, "name"),
      schoolbookPageRange = schoolbookPageRange,
      topics = topics ?: A4.f_2.a(reader, "topics")
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: BundleCardWithProgress
  ) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("schoolbookPageRange")
    A4.b_2.b(A4.b_2.c(SchoolbookPageRangeAdapter3, true)).b(writer, customScalarAdapters, value.schoolbookPageRange)
    writer.n1("topics")
    A4.b_2.a(A4.b_2.c(TopicAdapter2, true)).b(writer, customScalarAdapters, value.topics)
  }
}
