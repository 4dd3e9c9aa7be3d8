/*
 * Wraps the Material3 Switch with design-token colors. The thumb uses the surface color in both
 * states, while the track is the accent color when checked and the disabled palette color when
 * unchecked. A null onCheckedChange is accepted and passed on unchanged.
 */
package inputbox

import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import s0.t0_2

@Composable
fun Switch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    // The call uses the full package name because this file's function is also named Switch, and
    // an unqualified call would recurse into itself.
    androidx.compose.material3.Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = InfoColors.surface(),
            checkedTrackColor = AccentColors.primary(),
            checkedBorderColor = t0_2.b.d(),
            uncheckedThumbColor = InfoColors.surface(),
            uncheckedTrackColor = ColorPalette.disabled(),
            uncheckedBorderColor = t0_2.b.d(),
        ),
    )
}
