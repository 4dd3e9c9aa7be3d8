package app.elementary.report

/**
 * The ElementaryWeeklyStatsFragment fields of a weekly study record, as CompletedLessonCountAdapter reads them.
 */
data class ElementaryWeeklyStatsFragment(
    val completedLessonCount: Int,
) : A4.w_2.a_2
