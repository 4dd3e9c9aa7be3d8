/*
 * Draws a 24 dp checkbox by layering a filled rounded square under a Material3 Checkbox styled
 * with design-token colors. It keeps no state: it shows the checked value it is given and forwards
 * taps to onCheckedChange, so the caller must update checked for the box to change.
 */
package inputbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.OverlayColors
import jp.ellanix.tara.original.common.designSystem.token.StatusColors

@Composable
fun CheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The fixed 24 dp size gives both children one bound, so each can use matchParentSize and
    // share the same center.
    Box(
        modifier = modifier.size(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // This is drawn first, so it sits beneath the checkbox. With 3 dp padding on every side it
        // becomes an 18 dp square (24 − 2×3) that fills behind the checkbox outline.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(3.dp)
                .background(
                    color = InfoColors.surface(),
                    shape = RoundedCornerShape(2.dp),
                ),
        )

        // The caller's modifier is applied only on the outer Box; the checkbox fills that box.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.matchParentSize(),
            colors = CheckboxDefaults.colors(
                checkedColor = AccentColors.primary(),
                uncheckedColor = OverlayColors.outline(),
                checkmarkColor = StatusColors.inverse(),
            ),
        )
    }
}
