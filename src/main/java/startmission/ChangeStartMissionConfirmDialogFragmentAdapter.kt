/*
 * Converts a ChangeStartMissionConfirmDialogFragment to and from a keyed stream of fields. The
 * nested grade, lesson and elementary topic are handled by GradeAdapter, LessonAdapter and
 * ElementaryTopicAdapter. Reading gathers fields in whatever order they arrive and checks the
 * required ones before building the value. Writing emits all four keys in a fixed order.
 */
package startmission

import A4.q_2

object ChangeStartMissionConfirmDialogFragmentAdapter : A4.a_2<ChangeStartMissionConfirmDialogFragment> {
  /**
   * The indexes 0 to 3 handled in the reading loop are positions in this list, so reordering it
   * remaps fields.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "name",
    "grade",
    "lesson",
    "elementaryTopic",
  )

  override fun a(reader: E4.f_2, customScalarAdapters: q_2): ChangeStartMissionConfirmDialogFragment {
    var missionName: String? = null
    var grade: ChangeStartMissionConfirmDialogFragment.Grade? = null
    var lesson: ChangeStartMissionConfirmDialogFragment.Lesson? = null
    var elementaryTopic: ChangeStartMissionConfirmDialogFragment.ElementaryTopic? = null

    while(true) {
      when (reader.f1(FIELD_NAMES)) {
        0 -> missionName = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> grade = A4.b_2.d(GradeAdapter).a(reader, customScalarAdapters)
        // The extra A4.b_2.b wrapping appears only on the two nullable fields, lesson and
        // elementaryTopic, and not on the non-null grade.
        2 -> lesson = A4.b_2.b(A4.b_2.d(LessonAdapter)).a(reader, customScalarAdapters)
        3 -> elementaryTopic = A4.b_2.b(A4.b_2.d(ElementaryTopicAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // name and grade have no default, so each missing one is passed by key to A4.f_2.a, while
    // lesson and elementaryTopic may stay null.
    if (missionName == null) {
      A4.f_2.a(reader, "name")
    }
    if (grade == null) {
      A4.f_2.a(reader, "grade")
    }
    return ChangeStartMissionConfirmDialogFragment(
      name = missionName,
      grade = grade,
      lesson = lesson,
      elementaryTopic = elementaryTopic
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: ChangeStartMissionConfirmDialogFragment) {
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("grade")
    A4.b_2.d(GradeAdapter).b(writer, customScalarAdapters, value.grade)
    writer.n1("lesson")
    A4.b_2.b(A4.b_2.d(LessonAdapter)).b(writer, customScalarAdapters, value.lesson)
    writer.n1("elementaryTopic")
    A4.b_2.b(A4.b_2.d(ElementaryTopicAdapter)).b(writer, customScalarAdapters, value.elementaryTopic)
  }
}
