/*
 * Maps CompletionCounts to and from a reader and writer. a() collects three Int fields in whatever
 * order they arrive, requires all three, then builds the object. b() writes them back in NAMES
 * order. NAMES, the indices in a() and the writes in b() must change together.
 */
package app.elementary.report

internal object CompletionCountsAdapter : A4.a_2<CompletionCounts> {
  private val NAMES: List<String> = listOf("completedMissionCount", "elapsedSec", "completedLessonCount")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CompletionCounts {
    var completedMissionCount: Int? = null
    var elapsedSec: Int? = null
    var completedLessonCount: Int? = null

    while (true) {
      // The index f1 returns follows NAMES order, so a reader giving elapsedSec first yields 1.
      // Any other result ends the loop, and a repeated name keeps its last value.
      when (reader.f1(NAMES)) {
        0 -> completedMissionCount = A4.b_2.b.a(reader, customScalarAdapters)
        1 -> elapsedSec = A4.b_2.b.a(reader, customScalarAdapters)
        2 -> completedLessonCount = A4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (completedMissionCount == null) {
      // Reports the missing field; does not return
      A4.f_2.a(reader, "completedMissionCount")
    }

    if (elapsedSec == null) {
      A4.f_2.a(reader, "elapsedSec")
    }

    if (completedLessonCount == null) {
      A4.f_2.a(reader, "completedLessonCount")
    }

    return CompletionCounts(
      completedMissionCount = completedMissionCount!!,
      elapsedSec = elapsedSec!!,
      completedLessonCount = completedLessonCount!!
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CompletionCounts) {
    writer.n1("completedMissionCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.completedMissionCount)
    writer.n1("elapsedSec")
    A4.b_2.b.b(writer, customScalarAdapters, value.elapsedSec)
    writer.n1("completedLessonCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.completedLessonCount)
  }
}
