/*
 * Reads and writes LessonGroup. The two labels use A4.b_2.a, the same adapter applied to the other
 * String fields, and the lessons list goes element by element through FragmentAdapter to
 * LessonFragmentAdapter. The method a fills its locals in whatever order branches are chosen, and
 * b writes them in RESPONSE_NAMES order.
 */
package app.apollo.adapters

object LessonGroupAdapter : A4.a_2<LessonGroup> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LessonGroup {
    var mainLabel: String? = null
    var subLabel: String? = null
    var lessons: List<LessonGroup.Lesson>? = null
    loop@ while(true) {
      // Branches 0, 1 and 2 line up with mainLabel, subLabel and lessons in RESPONSE_NAMES.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> mainLabel = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> subLabel = A4.b_2.a.a(reader, customScalarAdapters)
        2 -> lessons =
            A4.b_2.a(A4.b_2.c(FragmentAdapter, true)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // All three fields have a fallback: any of them the loop left null is replaced by A4.f_2.a,
    // called with that field's name.
    return LessonGroup(
      mainLabel = mainLabel ?: A4.f_2.a(reader, "mainLabel"),
      subLabel = subLabel ?: A4.f_2.a(reader, "subLabel"),
      lessons = lessons ?: A4.f_2.a(reader, "lessons")
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: LessonGroup
  ) {
    writer.n1("mainLabel")
    A4.b_2.a.b(writer, customScalarAdapters, value.mainLabel)
    writer.n1("subLabel")
    A4.b_2.a.b(writer, customScalarAdapters, value.subLabel)
    writer.n1("lessons")
    A4.b_2.a(A4.b_2.c(FragmentAdapter, true)).b(writer, customScalarAdapters, value.lessons)
  }

  private val RESPONSE_NAMES: List<String> = listOf("mainLabel", "subLabel", "lessons")
}
