/*
 * Reads and writes SelectedStartMissionFragment in two passes over one object. The first pass
 * reads its own lesson and elementaryTopic through the summary adapters. After reader.n(), the
 * second pass reads the whole ChangeStartMissionConfirmDialogFragment through that fragment's
 * adapter.
 */
package startmission

import A4.q_2

object SelectedStartMissionFragmentAdapter : A4.a_2<SelectedStartMissionFragment> {
  private val FIELD_NAMES: List<String> = listOf(
    "lesson",
    "elementaryTopic",
  )

  override fun a(reader: E4.f_2, customScalarAdapters: q_2): SelectedStartMissionFragment {
    var lesson: SelectedStartMissionFragment.Lesson? = null
    var elementaryTopic: SelectedStartMissionFragment.ElementaryTopic? = null

    // FIELD_NAMES lists only lesson and elementaryTopic, so this loop acts on indexes 0 and 1, and
    // name and grade are left to the second pass.
    while(true) {
      when (reader.f1(FIELD_NAMES)) {
        0 -> lesson = A4.b_2.b(A4.b_2.d(LessonSummaryAdapter)).a(reader, customScalarAdapters)
        1 -> elementaryTopic = A4.b_2.b(A4.b_2.d(ElementaryTopicSummaryAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The embedded fragment is read from the same object again, from its start.
    reader.n()
    val changeStartMissionConfirmDialogFragment = ChangeStartMissionConfirmDialogFragmentAdapter.a(reader, customScalarAdapters)
    return SelectedStartMissionFragment(
      lesson = lesson,
      elementaryTopic = elementaryTopic,
      changeStartMissionConfirmDialogFragment = changeStartMissionConfirmDialogFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: SelectedStartMissionFragment) {
    writer.n1("lesson")
    A4.b_2.b(A4.b_2.d(LessonSummaryAdapter)).b(writer, customScalarAdapters, value.lesson)
    writer.n1("elementaryTopic")
    A4.b_2.b(A4.b_2.d(ElementaryTopicSummaryAdapter)).b(writer, customScalarAdapters, value.elementaryTopic)
    // The embedded fragment is written without a key of its own, so its name, grade, lesson and
    // elementaryTopic keys go into this same object. As a result, lesson and elementaryTopic are
    // written a second time, now through LessonAdapter and ElementaryTopicAdapter.
    ChangeStartMissionConfirmDialogFragmentAdapter.b(writer, customScalarAdapters, value.changeStartMissionConfirmDialogFragment)
  }
}
