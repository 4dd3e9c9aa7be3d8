/*
 * Holds one composable that draws the small settings icon; a Material 3 Icon tints it with the
 * current content color by default.
 */
package feature.home.header

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.designsystem.painterResource
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon

internal object SettingButtonLambdas {
    val lambda1: @Composable (() -> Unit) =
        {
            Icon(
                painter = painterResource(ElementaryIcon.settings_small),
                contentDescription = null
            )
        }
}
