/*
 * Reads and writes a CourseCardFragment. a loops over the card's own fields, then passes the same
 * reader to CourseCardTitleAreaFragmentAdapter, which reads shortName and subtitle. b writes the
 * own fields by name in RESPONSE_NAMES order, then lets that adapter add its own fields.
 */
package app.course.card

object CourseCardFragmentAdapter : A4.a_2<CourseCardFragment> {
  private val RESPONSE_NAMES = listOf("code", "courseMissionInfo")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      CourseCardFragment {
    var code: String? = null
    var courseMissionInfo: CourseCardFragment.CourseMissionInfo? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> courseMissionInfo = A4.b_2.b(A4.b_2.c(CourseMissionInfoAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object
    reader.n()
    val courseCardTitleAreaFragment =
        CourseCardTitleAreaFragmentAdapter.a(reader, customScalarAdapters)
    // A null code is passed to A4.f_2.a with its name. courseMissionInfo has no such fallback, so
    // it may stay null.
    return CourseCardFragment(
      code = code ?: A4.f_2.a(reader, "code"),
      courseMissionInfo = courseMissionInfo,
      courseCardTitleAreaFragment = courseCardTitleAreaFragment
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: CourseCardFragment
  ) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("courseMissionInfo")
    A4.b_2.b(A4.b_2.c(CourseMissionInfoAdapter, true)).b(writer, customScalarAdapters, value.courseMissionInfo)
    // No n1 call comes before this one, so the title fields are written alongside code and
    // courseMissionInfo rather than under a key of their own.
    CourseCardTitleAreaFragmentAdapter.b(writer, customScalarAdapters, value.courseCardTitleAreaFragment)
  }
}
