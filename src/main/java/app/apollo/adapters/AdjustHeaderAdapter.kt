/*
 * Converts between a response object and AdjustHeaderFragment. The method a reads the single
 * course field through CourseInfoAdapter inside two A4.b_2 wrappers, and b writes it back with the
 * same wrapped chain, so both directions treat the field alike.
 */
package app.apollo.adapters

object AdjustHeaderAdapter : A4.a_2<AdjustHeaderFragment> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      AdjustHeaderFragment {
    var course: AdjustHeaderFragment.Course? = null
    loop@ while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> course =
            A4.b_2.b(A4.b_2.c(CourseInfoAdapter)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // course stays null when branch 0 never runs.
    return AdjustHeaderFragment(
      course = course
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: AdjustHeaderFragment
  ) {
    writer.n1("course")
    A4.b_2.b(A4.b_2.c(CourseInfoAdapter)).b(writer, customScalarAdapters, value.course)
  }

  private val RESPONSE_NAMES: List<String> = listOf("course")
}
