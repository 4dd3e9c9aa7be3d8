/*
 * Wraps a CourseCardMissionAreaFragment as CourseMissionInfo. a reads no fields itself and passes
 * the whole object to CourseCardMissionAreaFragmentAdapter, and b writes only that fragment's
 * fields.
 */
package app.course.card

object CourseMissionInfoAdapter : A4.a_2<CourseCardFragment.CourseMissionInfo> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      CourseCardFragment.CourseMissionInfo {
    // rewind so the fragment adapter reads the same object
    reader.n()
    val courseCardMissionAreaFragment =
        CourseCardMissionAreaFragmentAdapter.a(reader, customScalarAdapters)
    return CourseCardFragment.CourseMissionInfo(
        courseCardMissionAreaFragment = courseCardMissionAreaFragment
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: CourseCardFragment.CourseMissionInfo
  ) {
    // Only the fragment's output is written here, since the wrapper holds nothing besides
    // courseCardMissionAreaFragment.
    CourseCardMissionAreaFragmentAdapter.b(writer, customScalarAdapters, value.courseCardMissionAreaFragment)
  }
}
