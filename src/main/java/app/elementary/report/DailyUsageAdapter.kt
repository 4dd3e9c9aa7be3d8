/*
 * Converts a WeeklyUsageFragment.DailyUsage between reader and writer: a fills date and elapsedSec
 * from the reader and then builds the value, and b hands both fields to the writer in FIELD_NAMES
 * order. Both directions send date through customScalarAdapters.i with
 * Iso8601DateScalar.iso8601Date.
 */
package app.elementary.report

import app.input.Iso8601DateScalar

object DailyUsageAdapter : A4.a_2<WeeklyUsageFragment.DailyUsage> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): WeeklyUsageFragment.DailyUsage {
        var date: se.i_2? = null
        var elapsedSec: Int? = null
        while (true) {
            // Each result is a position in FIELD_NAMES, so 0 sets date, 1 sets elapsedSec, and
            // anything else leaves the loop.
            when (reader.f1(FIELD_NAMES)) {
                0 -> date = customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).a(reader, customScalarAdapters)
                1 -> elapsedSec = A4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return WeeklyUsageFragment.DailyUsage(
            date = date ?: A4.f_2.a(reader, "date"),
            elapsedSec = elapsedSec ?: A4.f_2.a(reader, "elapsedSec")
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: WeeklyUsageFragment.DailyUsage) {
        writer.n1("date")
        customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).b(writer, customScalarAdapters, value.date)
        writer.n1("elapsedSec")
        A4.b_2.b.b(writer, customScalarAdapters, value.elapsedSec)
    }

    private val FIELD_NAMES = listOf(
        "date",
        "elapsedSec"
    )
}
