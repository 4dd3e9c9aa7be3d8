package app.elementary.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpSize

// Shifts the layer by a fraction of the given size on each axis.
internal fun Modifier.relativePosition(
    xFraction: Float,
    yFraction: Float,
    sizeDp: DpSize,
): Modifier = graphicsLayer {
    // toPx runs in the layer's density scope, so at density 2 a 100dp width with xFraction 0.5
    // shifts 100px. Only drawing moves; layout bounds stay put.
    translationX = sizeDp.width.toPx() * xFraction
    translationY = sizeDp.height.toPx() * yFraction
}
