/*
 * Shows a caller-supplied drawing canvas in a rounded, translucent panel over a dimmed full-screen
 * backdrop, with a footer of undo, trash and close actions. The public entry point wraps the panel
 * in a dialog container, and the panel stacks the canvas and footer inside one surface. State
 * stays with the caller: enable flags and click callbacks pass straight through to the footer.
 */
package drawing.juniorhigh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Opacity
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import layout.overlay
import scaffold.ScaffoldContent

@Composable
fun JuniorHighDrawingWindow(
    isVisible: Boolean,
    drawingCanvas: @Composable () -> Unit,
    isUndoEnabled: Boolean,
    isTrashEnabled: Boolean,
    onUndoClick: () -> Unit,
    onTrashClick: () -> Unit,
    onCloseClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DialogContainer {
        JuniorHighDrawingWindowContent(
            isVisible = isVisible,
            drawingCanvas = drawingCanvas,
            isUndoEnabled = isUndoEnabled,
            isTrashEnabled = isTrashEnabled,
            onUndoClick = onUndoClick,
            onTrashClick = onTrashClick,
            onCloseClick = onCloseClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun DialogContainer(content: @Composable () -> Unit) {
    ScaffoldContent {}

    // copy(alpha = ...) replaces the swatch's alpha with the 40% token rather than scaling it, so
    // the backdrop tint stays fixed whatever the swatch's own alpha is.
    val backgroundColor = ElementaryColorPalette.swatch2.copy(alpha = Opacity.PERCENT_40.alpha)

    // The overlay modifier is applied before fillMaxSize, so the tinted surface covers the whole
    // available area behind the panel.
    Surface(
        modifier = Modifier.overlay().fillMaxSize(),
        color = backgroundColor,
    ) {
        content()
    }
}

@Composable
private fun JuniorHighDrawingWindowContent(
    isVisible: Boolean,
    drawingCanvas: @Composable () -> Unit,
    isUndoEnabled: Boolean,
    isTrashEnabled: Boolean,
    onUndoClick: () -> Unit,
    onTrashClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sets the size and position of the whole panel. The footer is laid out
    // against this Box.
    Box(
        modifier = modifier,
    ) {
        // The panel background keeps 60% of the theme background's opacity, so the tinted backdrop
        // still shows through behind the canvas.
        Surface(
            shape = Radius.SIZE_24.radius,
            color = SurfaceColors.background().copy(alpha = Opacity.PERCENT_60.alpha),
        ) {
            drawingCanvas()
            // Aligned within the enclosing Box
            JuniorHighDrawingFooter(
                isCompact = isVisible,
                canUndo = isUndoEnabled,
                canTrash = isTrashEnabled,
                onUndoClick = onUndoClick,
                onTrashClick = onTrashClick,
                onCloseClick = onCloseClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            )
        }
    }
}
