/*
 * Reads and writes a MonthlyFirstRecommendedLesson. Four keyed fields come from a loop, then
 * SelectedStartMissionFragmentAdapter reads the nested selectedStartMissionFragment from the same
 * reader, and writing follows the same order. The name string uses A4.b_2.a and the three flags
 * use A4.b_2.f in both directions.
 */
package startmission

import A4.q_2

import kotlin.collections.listOf

object MonthlyFirstRecommendedLessonAdapter : A4.a_2<StartMissionListItemFragment.MonthlyFirstRecommendedLesson> {
  /**
   * A field's position in this list is the index the when below matches, so reordering it would
   * send values to the wrong variables.
   */
  private val  __names: List<String> = listOf(
      "name",
      "inProgress",
      "isCompleted",
      "isStandardPace"
  )


  override fun a(reader: E4.f_2, customScalarAdapters: q_2):
      StartMissionListItemFragment.MonthlyFirstRecommendedLesson {
    var name: String? = null
    var inProgress: Boolean? = null
    var isCompleted: Boolean? = null
    var isStandardPace: Boolean? = null
    while(true) {
      when (reader.f1(__names)) {
        0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> inProgress = A4.b_2.f.a(reader, customScalarAdapters)
        2 -> isCompleted = A4.b_2.f.a(reader, customScalarAdapters)
        3 -> isStandardPace = A4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // This call sits between the field loop and the fragment read, so the nested adapter reads
    // from the reader as this call leaves it.
    reader.n()
    val selectedStartMissionFragment = SelectedStartMissionFragmentAdapter.a(reader = reader,
    customScalarAdapters = customScalarAdapters)
    if (name == null) {
      A4.f_2.a(reader, "name")
    }
    if (inProgress == null) {
      A4.f_2.a(reader, "inProgress")
    }
    if (isCompleted == null) {
      A4.f_2.a(reader, "isCompleted")
    }
    if (isStandardPace == null) {
      A4.f_2.a(reader, "isStandardPace")
    }
    return StartMissionListItemFragment.MonthlyFirstRecommendedLesson(
      name = name,
      inProgress = inProgress,
      isCompleted = isCompleted,
      isStandardPace = isStandardPace,
      selectedStartMissionFragment = selectedStartMissionFragment
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: q_2,
    `value`: StartMissionListItemFragment.MonthlyFirstRecommendedLesson,
  ) {
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("inProgress")
    A4.b_2.f.b(writer, customScalarAdapters, value.inProgress)
    writer.n1("isCompleted")
    A4.b_2.f.b(writer, customScalarAdapters, value.isCompleted)
    writer.n1("isStandardPace")
    A4.b_2.f.b(writer, customScalarAdapters, value.isStandardPace)
    // The fragment is written without a key of its own, right after the four keyed fields, which
    // matches where the read side takes it.
    SelectedStartMissionFragmentAdapter.b(writer = writer,
    customScalarAdapters = customScalarAdapters, value = value.selectedStartMissionFragment)
  }
}
