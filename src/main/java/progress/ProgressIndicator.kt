/*
 * Draws a horizontal progress bar on a Canvas: first a rounded track line, then a rounded colored
 * line whose length is progress as a share of total. Large fixes the thickness at 8.dp and
 * delegates to the private implementation. That implementation computes the rate and, when
 * animating is true, scales it by a value that animates from 0 to 1 over 1000 ms once the canvas
 * first draws.
 */
package progress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ErrorColors
import jp.ellanix.tara.original.common.designSystem.token.WarningColors

object ProgressIndicator {

    @Composable
    private fun InternalProgressIndicator(
        modifier: Modifier,
        indicatorSize: Dp,
        progress: Int,
        total: Int,
        animating: Boolean
    ) {
        val density = LocalDensity.current
        // Converting the thickness to pixels lets the same number serve as the stroke width and
        // place the line's center.
        val sizeInPixels = with(density) { indicatorSize.toPx() }
        val strokeSize = sizeInPixels
        // Half the thickness is the line's vertical center and also the inset at each end, so the
        // round caps stay inside the canvas. For example, 8.dp at 2x density gives 16 px and an
        // offset of 8.
        val offset = sizeInPixels / 2
        // ゼロ割を未然に防ぐ
        val progressRate = if (total >= 1 && progress >= 0) {
            // For example, progress 3 of total 4 gives 0.75. The rate is not capped, so progress
            // above total gives a rate above 1.
            progress.toFloat() / total
        } else {
            // A total below 1 or a negative progress yields a rate of 0.
            0f
        }

        // アニメーションを行うかを保持
        val isAnimating = remember { mutableStateOf(false) }
        // The target stays 0 until the canvas first draws, then becomes 1.
        val animateRate = if (isAnimating.value) { 1f } else { 0f }
        val animateFloat = animateFloatAsState(
            targetValue = animateRate,
            animationSpec = tween(1000),
            label = "progress"
        )

        Box(
            modifier.size(indicatorSize),
            contentAlignment = Alignment.TopStart
        ) {
            // Setting the flag during the draw pass moves the animation target to 1, so the bar
            // grows once after it first appears. Later draws leave the flag at true.
            Canvas(Modifier.fillMaxSize()) {
                // ここに来たということはアニメーションを行う
                isAnimating.value = true

                // 横線を書く
                drawLine(
                    color = ColorPalette.track(),
                    start = Offset(x = offset, y = offset),
                    end = Offset(x = size.width - offset, y = offset),
                    strokeWidth = strokeSize,
                    cap = StrokeCap.Round
                )

                // A progress of zero or less leaves only the track visible.
                if (progress <= 0) {
                    // 先頭＝それ以上の描画処理は不要
                    return@Canvas
                }

                // total == progress の場合は色を変える
                val color = if (total == progress) {
                    // A full bar, where progress equals total, uses the warning color.
                    WarningColors.warning()
                } else {
                    // Any other positive progress uses the error color.
                    ErrorColors.error()
                }

                // 進捗を描画する
                val progressRateWithAnimation = if(animating) {
                    progressRate * animateFloat.value
                } else {
                    progressRate
                }

                // With a 200 px width and a rate of 0.75, progressX is 150 and the line ends at
                // 142, which leaves room for the round cap.
                val progressX = size.width * progressRateWithAnimation
                // coerceAtLeast keeps the end from falling left of the start. A rate of 0.02 on
                // 200 px gives 4; minus 8 that is -4, which is raised to 8, so a round dot is
                // drawn.
                drawLine(
                    color = color,
                    start = Offset(x = offset, y = offset),
                    end = Offset(x = (progressX - offset).coerceAtLeast(offset),
                        y = offset),
                    strokeWidth = strokeSize,
                    cap = StrokeCap.Round
                )
            }
        }
    }

    /**
     * Public entry point with a fixed 8.dp thickness; animating defaults to true.
     */
    @Composable
    fun Large(
        modifier: Modifier,
        progress: Int,
        total: Int,
        animating: Boolean = true,
    ) {
        InternalProgressIndicator(
            modifier,
            8.dp,
            progress,
            total,
            animating
        )
    }
}
