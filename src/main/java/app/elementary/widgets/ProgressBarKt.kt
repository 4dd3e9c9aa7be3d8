/*
 * Draws a rounded progress bar on a Canvas: a full-width track, then a fill whose length follows
 * an animated value. The fill's target stays 0 until the first draw sets a flag, after which it
 * animates over 1000 ms to progress. The flag is kept by rememberSaveable under animationKey, so a
 * restored screen with the same key starts at the target without replaying the animation. In
 * inspection mode the target is progress from the start.
 */
package app.elementary.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

@Composable
fun ProgressBar(
    progress: Float,
    isAnimated: Boolean,
    animationKey: String,
    width: Dp,
    modifier: Modifier = Modifier,
) {
    var ready by rememberSaveable(key = animationKey) { mutableStateOf(false) }
    // animateFloatAsState starts from its first target, so while ready is false the fill begins at
    // 0, and any later change of progress also tweens.
    val animValue by animateFloatAsState(
        targetValue = if (ready || LocalInspectionMode.current) progress else 0f,
        animationSpec = tween(1000),
        label = "progress"
    )
    Canvas(
        modifier = modifier
            .progressSemantics()
            .size(width, SpacingTokens.space8)
            .clip(CircleShape)
    ) {
        // Shadows the width parameter; this is the canvas size in pixels.
        val width = size.width
        val barHeight = size.height
        // Stroke width equals the bar height, so each line fills the clipped height.
        val lineLength = size.height
        val centerY = barHeight / 2

        // Once drawn, the bar animates towards the real progress
        ready = true


        drawLine(
            color = ElementaryColorPalette.swatch5,
            start = Offset(0f, centerY),
            end = Offset(width, centerY),
            strokeWidth = lineLength,
            cap = StrokeCap.Round,
        )

        // Draw the progress bar
        if (progress > 0) {
            // The round cap reaches centerY past the end point, so subtracting centerY keeps the
            // visible end at animValue * width; for width 200 px, height 8 px and animValue 0.5,
            // the end is x = 96 and the cap reaches 100. isAnimated only picks the fill color.
            drawLine(
                color = if (isAnimated) {
                    ElementaryColorPalette.swatch50
                } else {
                    ElementaryColorPalette.swatch39
                },
                start = Offset(0f, centerY),
                end = Offset(animValue * width - centerY, centerY),
                strokeWidth = lineLength,
                cap = StrokeCap.Round,
            )
        }
    }
}
