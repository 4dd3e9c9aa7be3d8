/*
 * Reads and writes a CourseCardMissionAreaFragment. a fills totalCount, progressCount and missions
 * in a loop, then passes the reader to CourseCardMissionCardsFragmentAdapter. That adapter reads
 * "missions" again, this time as MissionCardItem values. b writes the three named fields, then the
 * card list's fields with no key of their own.
 */
package app.course.card

object CourseCardMissionAreaFragmentAdapter : A4.a_2<CourseCardMissionAreaFragment> {
  private val RESPONSE_NAMES = listOf("totalCount", "progressCount", "missions")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      CourseCardMissionAreaFragment {
    var totalCount: Int? = null
    var progressCount: Int? = null
    var missions: List<CourseCardMissionAreaFragment.Mission>? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> totalCount = A4.b_2.b.a(reader, customScalarAdapters)
        1 -> progressCount = A4.b_2.b.a(reader, customScalarAdapters)
        // The wrapped MissionAdapter returns the whole list, one Mission per element. Each Mission
        // keeps only __typename and status.
        2 -> missions = A4.b_2.a(A4.b_2.c(MissionAdapter, false)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object
    reader.n()
    val courseCardMissionCardsFragment =
        CourseCardMissionCardsFragmentAdapter.a(reader, customScalarAdapters)
    return CourseCardMissionAreaFragment(
      totalCount = totalCount ?: A4.f_2.a(reader, "totalCount"),
      progressCount = progressCount ?: A4.f_2.a(reader, "progressCount"),
      missions = missions ?: A4.f_2.a(reader, "missions"),
      courseCardMissionCardsFragment = courseCardMissionCardsFragment
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: CourseCardMissionAreaFragment
  ) {
    writer.n1("totalCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.totalCount)
    writer.n1("progressCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.progressCount)
    writer.n1("missions")
    A4.b_2.a(A4.b_2.c(MissionAdapter, false)).b(writer, customScalarAdapters,
        value.missions)
    CourseCardMissionCardsFragmentAdapter.b(writer,
        customScalarAdapters, value.courseCardMissionCardsFragment)
  }
}
