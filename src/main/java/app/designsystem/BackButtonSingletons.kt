/*
 * Holds the back button's icon content as one stored composable lambda, built once and reused by
 * BackButton.
 */
package app.designsystem

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon

// Icon content of BackButton
internal object BackButtonSingletons {
    /**
     * A null contentDescription marks the arrow as decorative, so it adds no spoken label of its
     * own.
     */
    val lambda1: @Composable () -> Unit = {

        Icon(
            painter = painterResource(icon = ElementaryIcon.left_arrow),
            contentDescription = null,
        )
    }
}
