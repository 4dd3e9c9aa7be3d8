/*
 * Converts ElapsedCompletedCounts between reader and writer in the same way as the other adapters
 * here. a gathers elapsedSec and completedLessonCount, reading both with A4.b_2.b. b makes each
 * name call followed by its value call, in FIELD_NAMES order.
 */
package app.elementary.report

object ElapsedCompletedCountsAdapter : A4.a_2<ElapsedCompletedCounts> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElapsedCompletedCounts {
        var elapsedSec: Int? = null
        var completedLessonCount: Int? = null
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> elapsedSec = A4.b_2.b.a(reader, customScalarAdapters)
                1 -> completedLessonCount = A4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field the loop never reached is still null here, so its value comes from A4.f_2.a
        // called with the reader and that field's name.
        return ElapsedCompletedCounts(
            elapsedSec = elapsedSec ?: A4.f_2.a(reader, "elapsedSec"),
            completedLessonCount = completedLessonCount ?: A4.f_2.a(reader, "completedLessonCount")
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElapsedCompletedCounts) {
        writer.n1("elapsedSec")
        A4.b_2.b.b(writer, customScalarAdapters, value.elapsedSec)
        writer.n1("completedLessonCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.completedLessonCount)
    }

    private val FIELD_NAMES = listOf(
        "elapsedSec",
        "completedLessonCount"
    )
}
