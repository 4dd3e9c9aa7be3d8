/*
 * Draws a 24 dp radio button by layering a circular surface fill under a Material3 RadioButton
 * colored with design tokens. Selection belongs to the caller: a tap only calls onClick, and the
 * dot shows only when the caller passes selected = true. The Material3 call is written with its
 * full package name because a bare RadioButton would resolve to this function itself.
 */
package inputbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.OverlayColors
import jp.ellanix.tara.original.common.designSystem.token.StatusColors

@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The fixed 24 dp box lets both children use matchParentSize and center on the same point.
    Box(
        modifier = modifier.size(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // This is drawn before the radio button, so it lies beneath it. With 3 dp padding on every
        // side it becomes an 18 dp circle (24 − 2×3) that fills the inside of the ring.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(3.dp)
                .background(
                    color = InfoColors.surface(),
                    shape = CircleShape,
                ),
        )

        // The caller's modifier applies only to the outer Box; the radio button just fills it.
        androidx.compose.material3.RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.matchParentSize(),
            colors = RadioButtonDefaults.colors(
                selectedColor = AccentColors.primary(),
                unselectedColor = OverlayColors.outline(),
                disabledSelectedColor = StatusColors.inverse(),
                disabledUnselectedColor = StatusColors.inverse(),
            ),
        )
    }
}
