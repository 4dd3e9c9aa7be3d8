/*
 * Wires the caller's callbacks into the earned-badge screen: onDismiss is passed both positionally
 * and as onClose, and the list action runs dismissal before navigation.
 */
package achievementbadge

import androidx.compose.runtime.Composable
import app.achievement.AchievementBadgeEarnedFragment as AchievementBadgeEarned

@Composable
fun showEarnedGate(
    onDismiss: () -> Unit,
    onNavigateToAchievementBadgeList: () -> Unit,
    fragment: AchievementBadgeEarned,
) {
    AchievementBadgeEarnedScreen.Screen(
        fragment,
        onDismiss,
        // 閉じてからバッジ一覧へ遷移する
        goToList = {
            onDismiss()
            onNavigateToAchievementBadgeList()
        },
        onClose = onDismiss
    )
}
