package app.elementary.report

import com.apollographql.apollo.api.Fragment

/**
 * The fragment `StudyRecordWithoutWeeklyUsageFragment on Query { ...TotalUsagesFragment }`
 * (StudyRecordWithoutWeeklyUsageQuery), as CourseReportAdapter reads it.
 * @param streak 累計の学習時間・日数と連続日数 (TotalUsagesFragment)
 */
data class Category(
    val streak: Streak,
) : Fragment.Data

/**
 * The fragment `TotalUsagesFragment on Query { totalUsage { elapsedSec numberOfDays } studyStreak { currentDays } }`,
 * as StudySummaryAdapter reads it.
 */
data class Streak(
    val totalUsage: StreakStats,
    val studyStreak: CurrentDaysStreak,
) : Fragment.Data {
    /**
     * @param elapsedSec 累計の学習時間 (秒)
     * @param numberOfDays 累計の学習日数
     */
    data class StreakStats(
        val elapsedSec: Int,
        val numberOfDays: Int,
    )

    /**
     * @param currentDays 連続学習日数
     */
    data class CurrentDaysStreak(
        val currentDays: Int,
    )
}
