package app.elementary.report

/**
 * The ElementaryDailyStatsFragment fields of a daily study record, as ElapsedCompletedCountsAdapter reads them.
 */
data class ElapsedCompletedCounts(
  val elapsedSec: Int,
  val completedLessonCount: Int,
) : A4.w_2.a_2
