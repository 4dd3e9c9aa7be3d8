/*
 * Holds one composable lambda that draws the right-arrow icon with a null content description, so
 * the icon is treated as decorative.
 */
package jp.ellanix.tara.elementary.feature.prilerio

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import designsystem.painterResource
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon

object PrileRioSettingsScreenSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        Icon(painterResource(id = ElementaryIcon.right_arrow_w4), contentDescription = null)
    }
}
