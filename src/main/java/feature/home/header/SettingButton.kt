/*
 * Draws a flat, circular, white settings button with a palette-tinted gear icon that passes each
 * tap to the caller's onClickSetting callback.
 */
package feature.home.header

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette

@Composable
fun SettingButton(
    onClickSetting: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every elevation state is set to 0dp, so the button casts no shadow even when pressed,
    // focused or hovered; the 48dp size with CircleShape gives a circle, and the "Settings"
    // description is what accessibility services read for the icon.
    FloatingActionButton(
        onClick = onClickSetting,
        modifier = modifier
            .size(48.dp)
            .aspectRatio(1f),
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
        ),
        shape = CircleShape,
        containerColor = Color.White,
        contentColor = ElementaryColorPalette.swatch8,
        content = {
            Icon(
                imageVector = Icons.Rounded.Settings,
                contentDescription = "Settings",
            )
        },
    )
}
