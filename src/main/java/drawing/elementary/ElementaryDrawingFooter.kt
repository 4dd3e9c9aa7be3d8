/*
 * Lays out the drawing window's footer as a horizontal row of two action buttons, undo then trash,
 * on the palette background. The caller owns the enabled flags and the click handlers, so the row
 * holds no state of its own.
 */
package drawing.elementary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import ui.drawing.DrawingActionButton

@Composable
fun ElementaryDrawingFooter(undoEnabled: Boolean,
           trashEnabled: Boolean,
           onUndoClick: () -> Unit,
           onTrashClick: () -> Unit,
           modifier: Modifier = Modifier) {
    // The padding is applied after the background, so the background colour also fills the padded
    // area. The 16 dp from spacedBy goes only between the two buttons, not at the row's edges.
    Row(modifier = modifier
        .background(ElementaryColorPalette.backgroundColor)
        .padding(SpacingTokens.space24),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top) {
        DrawingActionButton(icon = ElementaryIcon.drawing_undo,
            isEnabled = undoEnabled,
            onClick = onUndoClick
        )
        DrawingActionButton(icon = ElementaryIcon.drawing_trash,
            isEnabled = trashEnabled,
            onClick = onTrashClick
        )
    }
}
