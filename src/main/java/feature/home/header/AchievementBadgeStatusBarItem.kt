/*
 * Shows the total achieved badge count as text in a status bar item, with the shared badge icon
 * and a click handler supplied by the caller.
 */
package feature.home.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.lesson.adapter.AchievementBadgeStatusBarItemFragment
import res.DialogStrings

/**
 * A single sample fragment built from the literal 2.
 */
internal val sampleAchievementBadgeModel = AchievementBadgeStatusBarItemFragment(2)

@Composable
internal fun AchievementBadgeStatusBarItem(
    fragment: AchievementBadgeStatusBarItemFragment,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    StatusBarItem(
        title = stringResource(DialogStrings.achievement_badge_title),
        value = fragment.totalAchievedCount.toString(),
        icon = AchievementBadgeLambdas.lambda1,
        onClick = onClick,
        modifier = modifier,
    )
}
