/*
 * Shows a drawing canvas as a modal window over the screen. ElementaryDrawingWindow is the public
 * entry point: it nests ElementaryDrawingWindowContent inside DialogContainer and passes every
 * flag and callback through unchanged. The container tints the whole screen and absorbs back
 * presses. The content stacks a tap-to-dismiss strip above a rounded panel that holds the canvas,
 * an undo/trash footer and a close button. The window keeps no state of its own; canUndo and
 * canTrash are only read, so the caller must update them.
 */
package drawing.elementary

import A.d
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.CloseButton
import jp.ellanix.tara.elementary.common.designSystem.CloseButtonVariant
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens

/**
 * Full-screen scrim that hosts the window; the lambda it receives is the whole window content, not
 * the bare canvas.
 */
@Composable
private fun DialogContainer(drawingCanvas: @Composable () -> Unit) {
    // Swallows back presses while the window is shown
    BackHandler(onBack = {})
    // An alpha of 0.6 leaves the screen beneath partly visible through the tint.
    Surface(
        modifier = Modifier.d().fillMaxSize(),
        color = ElementaryColorPalette.Swatch2.copy(alpha = 0.6f)
    ) {
        drawingCanvas()
    }
}

@Composable
private fun ElementaryDrawingWindowContent(
    drawingCanvas: @Composable () -> Unit,
    canUndo: Boolean,
    canTrash: Boolean,
    onUndoClick: () -> Unit,
    onTrashClick: () -> Unit,
    onCloseClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier lands on this column, not on the full-screen surface, so it sizes or
    // positions only the window body.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tapping the strip above the window dismisses it, without a ripple
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                )
        )

        Box(
            contentAlignment = Alignment.Center
        ) {
            // The panel uses the same 0.6 alpha as the outer scrim and is layered over it, so the
            // two tints combine.
            Surface(
                shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusXxxl),
                color = ElementaryColorPalette.panelBackground.copy(alpha = 0.6f)
            ) {
                drawingCanvas()
                // Emitted after the canvas, so it draws above it where the two overlap; its
                // buttons are enabled according to canUndo and canTrash.
                ElementaryDrawingFooter(
                    undoEnabled = canUndo,
                    trashEnabled = canTrash,
                    onUndoClick = onUndoClick,
                    onTrashClick = onTrashClick,
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                )
            }

            // Placed in the same centered Box as the panel, so it is laid out over the panel
            // rather than below it.
            CloseButton(
                onClick = onCloseClick,
                variant = CloseButtonVariant.Medium
            )
        }

    }
}

@Composable
fun ElementaryDrawingWindow(
    drawingCanvas: @Composable () -> Unit,
    canUndo: Boolean,
    canTrash: Boolean,
    onUndoClick: () -> Unit,
    onTrashClick: () -> Unit,
    onCloseClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing is remembered here; every argument is forwarded again on each recomposition.
    DialogContainer(
        drawingCanvas = {
            ElementaryDrawingWindowContent(
                drawingCanvas = drawingCanvas,
                canUndo = canUndo,
                canTrash = canTrash,
                onUndoClick = onUndoClick,
                onTrashClick = onTrashClick,
                onCloseClick = onCloseClick,
                onDismiss = onDismiss,
                modifier = modifier
            )
        }
    )
}
