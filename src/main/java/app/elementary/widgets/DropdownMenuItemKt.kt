/*
 * Draws one dropdown row as a clickable Surface, where the selected flag picks a filled background
 * and accent content color, and unselected rows stay transparent. Inside, a padded full-width Row
 * holds the label and an optional trailing slot. Colors come from the shared palette tokens.
 */
package app.elementary.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

@Composable
fun DropdownMenuItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit = {}
) {
    // No minimum touch-target size, so the item keeps its own height
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Surface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            color = if (selected) ElementaryColorPalette.swatch24 else Color.Transparent,
            contentColor = if (selected) {
                ElementaryColorPalette.swatch30
            } else {
                if (enabled) ElementaryColorPalette.swatch9 else ElementaryColorPalette.swatch7
            }
        ) {
            // SpaceBetween pushes content to the far end, and with the empty default content the
            // label simply sits at the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingTokens.space16, vertical = SpacingTokens.space8),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Line height in em scales with the style's font size instead of being a fixed sp
                // value.
                Text(text = text, style = ElementaryBoldTextStyle.boldSize16.copy(lineHeight = 1.5.em))
                content()
            }
        }
    }
}
