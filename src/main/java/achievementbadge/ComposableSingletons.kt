/*
 * Keeps two composable lambdas as fixed instances instead of rebuilding them on each composition:
 * the first delegates to AchievementBadgeEarnedScreen.showKikumaru, the second draws an icon.
 */
package achievementbadge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.resources.StringResourceIdsExtra

object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        AchievementBadgeEarnedScreen.showKikumaru()
    }
    /**
     * A null contentDescription marks the icon as decorative; ContentScale.Fit scales it to the
     * full width and keeps its aspect ratio.
     */
    val lambda2: @Composable () -> Unit = {
        Image(
            painter = painterResource(StringResourceIdsExtra.ICON_RES),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }
}
