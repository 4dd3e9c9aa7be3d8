package app.elementary.report

/**
 * The WeeklyStatsFragment fields of a weekly study record, as MissionProgressAdapter reads them.
 */
data class MissionProgress(
    val completedMissionCount: Int,
    val completedMissionPercentage: Int,
    val completedReviewSolmeRaCount: Int,
    val completedReviewSolmeRaPercentage: Int,
    val completedLessonCount: Int,
) : A4.w_2.a_2
