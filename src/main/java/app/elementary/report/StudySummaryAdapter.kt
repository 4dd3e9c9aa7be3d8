/*
 * Converts Streak through two nested objects: totalUsage goes through StreakStatsAdapter and
 * studyStreak through CurrentDaysAdapter. Both are wrapped as A4.b_2.c(...) in a and in b, so
 * reading and writing use the same form.
 */
package app.elementary.report

object StudySummaryAdapter : A4.a_2<Streak> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): Streak {
        var totalUsage: Streak.StreakStats? = null
        var studyStreak: Streak.CurrentDaysStreak? = null
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> totalUsage = A4.b_2.c(StreakStatsAdapter).a(reader, customScalarAdapters)
                1 -> studyStreak = A4.b_2.c(CurrentDaysAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Index 0 fills totalUsage and 1 fills studyStreak; a field the loop never saw takes the
        // result of A4.f_2.a with its name.
        return Streak(
            totalUsage = totalUsage ?: A4.f_2.a(reader, "totalUsage"),
            studyStreak = studyStreak ?: A4.f_2.a(reader, "studyStreak")
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Streak) {
        writer.n1("totalUsage")
        A4.b_2.c(StreakStatsAdapter).b(writer, customScalarAdapters, value.totalUsage)
        writer.n1("studyStreak")
        A4.b_2.c(CurrentDaysAdapter).b(writer, customScalarAdapters, value.studyStreak)
    }

    private val FIELD_NAMES = listOf(
        "totalUsage",
        "studyStreak"
    )
}
