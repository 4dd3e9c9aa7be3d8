package homedata

import app.achievement.AchievementBadgeEarnedFragment

/**
 * Written from its caller (HomeStateResolver): a badge-earned popup is due while the status holds
 * a latest achieved badge the child has not confirmed yet.
 */
fun AchievementBadgeEarnedFragment.shouldShowBadgeEarned(): Boolean =
    achievementBadgeStatus.latestUnconfirmedAchievedBadge != null
