package designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A surface's background: [color] within corners of [radius], clipping what is drawn inside to
 * them (written from the family drawing screen's call).
 */
fun Modifier.surfaceBackground(color: Color, radius: Dp): Modifier =
    clip(RoundedCornerShape(radius)).background(color)
