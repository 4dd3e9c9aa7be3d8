package app.elementary.report

/**
 * The DailyStatsFragment fields of a daily study record, as CompletionCountsAdapter reads them.
 */
data class CompletionCounts(
  val completedMissionCount: Int,
  val elapsedSec: Int,
  val completedLessonCount: Int,
) : A4.w_2.a_2
