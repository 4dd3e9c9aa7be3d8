/*
 * Pairs an AnimatedElement with a display width, and its companion builds random balloons that
 * start at the bottom edge and end 100dp above the top. generateRandom is composable because it
 * reads LocalDensity to convert dp to pixels. It picks a duration of 15000–20000 ms, a delay of
 * 0–10000 ms, one of three drawables and one of five widths.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import resource.R

/**
 * The width is in dp and is chosen independently of the element's pixel positions.
 */
data class Balloon(
    val element: AnimatedElement,
    val width: androidx.compose.ui.unit.Dp
) {
    companion object {
        private val balloonColors = listOf(R.drawable.balloon_1, R.drawable.balloon_3, R.drawable.balloon_2)

        /**
         * Candidate display widths, one chosen at random per balloon.
         */
        private val balloonWidths = listOf(
            12.dp,
            16.dp,
            24.dp,
            32.dp,
            48.dp
        )

        @Composable
        fun generateRandom(
            width: Dp,
            height: Dp,
        ): Balloon {
            // Balloons rise straight up, so start and end share the same x
            val x = LocalDensity.current.run { width.toPx() } * Random.nextFloat()
            // For example, with a height of 800px at density 2.75, the balloon moves from y=800 to
            // y=-275.
            return Balloon(
                element = AnimatedElement(
                    initialPos = Offset(
                        x = x,
                        y = LocalDensity.current.run { height.toPx() }
                    ),
                    targetPos = Offset(
                        x = x,
                        y = -LocalDensity.current.run { 100.dp.toPx() }
                    ),
                    animDurationMillis = Random.nextInt(
                        from = 15000,
                        until = 20001
                    ),
                    animDelayMillis = Random.nextInt(
                        from = 0,
                        until = 10001
                    ),
                    drawableRes = balloonColors.random()
                ),
                width = balloonWidths.random()
            )
        }
    }
}
