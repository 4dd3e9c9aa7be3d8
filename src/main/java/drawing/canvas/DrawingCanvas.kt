package drawing.canvas

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * The memo canvas of the drawing windows: the finished strokes are drawn, a finger drag draws a new
 * one, and each stroke is handed to [onFinishDrawing] when the finger lifts.
 */
@Composable
fun DrawingCanvas(
    modifier: Modifier,
    strokes: List<Path>,
    onFinishDrawing: (Path) -> Unit,
) {
    // Only the stroke in progress; finished strokes come in through strokes.
    var current by remember { mutableStateOf<Path?>(null) }
    // Bumped on every move so the stroke in progress is redrawn.
    var moves by remember { mutableStateOf(0) }
    Canvas(
        modifier = modifier.pointerInput(Unit) {
            // A cancelled drag drops the stroke without reporting it. Only onDragEnd hands a
            // stroke over, and then clears it.
            detectDragGestures(
                onDragStart = { offset -> current = Path().apply { moveTo(offset.x, offset.y) } },
                onDrag = { change, _ ->
                    current?.lineTo(change.position.x, change.position.y)
                    moves++
                },
                onDragEnd = {
                    current?.let(onFinishDrawing)
                    current = null
                },
                onDragCancel = { current = null },
            )
        },
    ) {
        // Reading moves here ties the redraw to it, because mutating the Path alone does not
        // trigger one.
        moves
        val style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
        strokes.forEach { drawPath(it, Color.Black, style = style) }
        current?.let { drawPath(it, Color.Black, style = style) }
    }
}
