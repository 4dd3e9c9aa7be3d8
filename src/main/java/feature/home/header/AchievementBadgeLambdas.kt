/*
 * Holds one composable that draws the achievement badge image with no content description, built
 * once and used as the badge item's icon.
 */
package feature.home.header

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import res.StringResourceIdsExtra

internal object AchievementBadgeLambdas {
    val lambda1: @Composable (() -> Unit) =
        {
            Image(
                painter = painterResource(StringResourceIdsExtra.achievement_badge_icon),
                contentDescription = null
            )
        }
}
