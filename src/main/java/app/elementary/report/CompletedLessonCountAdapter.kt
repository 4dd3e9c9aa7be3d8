/*
 * Converts ElementaryWeeklyStatsFragment to and from its response form. Its single field,
 * completedLessonCount, is read through A4.b_2.b and written back under the same key.
 */
package app.elementary.report

object CompletedLessonCountAdapter : A4.a_2<ElementaryWeeklyStatsFragment> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      ElementaryWeeklyStatsFragment {
    var completedLessonCount: Int? = null
    while (true) {
      // Index 0 is the position of "completedLessonCount" in RESPONSE_NAMES, and any other result
      // ends the loop. If 0 is returned twice, the later value overwrites the earlier one.
      when (reader.f1(CompletedLessonCountAdapter.RESPONSE_NAMES)) {
        0 -> completedLessonCount = A4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ElementaryWeeklyStatsFragment(
        completedLessonCount = completedLessonCount ?: A4.f_2.a(reader, "completedLessonCount")
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: ElementaryWeeklyStatsFragment,
  ) {
    writer.n1("completedLessonCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.completedLessonCount)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "completedLessonCount",
  )
}
