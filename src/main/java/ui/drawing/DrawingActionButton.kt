/*
 * Draws a tappable icon whose tint shows its selected and enabled state; the caller's modifier
 * sets the Box's size and the icon is centered in it.
 */
package ui.drawing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.painterResource
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette

@Composable
fun DrawingActionButton(
    icon: ElementaryIcon,
    isEnabled: Boolean,
    onClick: () -> Unit,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // When isEnabled is false, taps are ignored but the Box keeps its space; no label, role or
    // content description is set.
    Box(
        modifier =
            modifier
                .clickable(
                    enabled = isEnabled,
                    onClickLabel = null,
                    role = null,
                    onClick = onClick,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(icon = icon),
            contentDescription = null,
            tint =
                if (isSelected) {
                    ElementaryColorPalette.swatch30
                } else if (isEnabled) {
                    ElementaryColorPalette.swatch11
                } else {
                    ElementaryColorPalette.swatch7
                },
        )
    }
}
