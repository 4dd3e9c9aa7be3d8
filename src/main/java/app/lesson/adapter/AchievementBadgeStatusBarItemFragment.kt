package app.lesson.adapter

import com.apollographql.apollo.api.Fragment

/**
 * The fragment `AchievementBadgeStatusBarItemFragment on AchievementBadgeStatus { totalAchievedCount }`
 * (ElementaryHomeQuery), as TotalAchievedCountAdapter reads it.
 * @param totalAchievedCount 獲得したバッジの数
 */
data class AchievementBadgeStatusBarItemFragment(
    val totalAchievedCount: Int,
) : Fragment.Data
