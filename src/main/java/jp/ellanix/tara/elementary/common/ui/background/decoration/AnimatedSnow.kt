/*
 * Builds one randomized falling snowflake from a random preset, a random column and a random start
 * delay, with positions converted to pixels using the current density.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import kotlin.random.nextInt
import resources.R

internal data class AnimatedSnow(
    val element: AnimatedElement
) {
    companion object {
        val snowPresets = listOf(
            Snow(drawableRes = R.drawable.ic_snow_1, size = SnowSize.L),
            Snow(drawableRes = R.drawable.ic_snow_2, size = SnowSize.M),
            Snow(drawableRes = R.drawable.ic_snow_3, size = SnowSize.S)
        )

        @Composable
        fun generateRandom(
            maxWidth: Dp,
            maxHeight: Dp,
        ): AnimatedSnow {
            val density = LocalDensity.current
            val snowSize = with(density) { 100.dp.toPx() }

            // The flake starts 100dp above the top and ends 100dp below the bottom at the same x,
            // so it falls straight down and is hidden at both ends.
            val startX = with(density) { maxWidth.toPx() } * Random.nextFloat()

            val flake = snowPresets.random()
            val t = maxHeight / 768.dp
            // Duration is the preset's scale times height over 768dp, so a 1536dp box doubles it.
            // The delay is a random 0 to 10000 ms, with both ends included.
            val animDurationMillis = flake.size.scale * t

            return AnimatedSnow(
                element = AnimatedElement(
                    initialPos = Offset(x = startX, y = -snowSize),
                    targetPos = Offset(
                        x = startX,
                        y = with(density) { maxHeight.toPx() } + snowSize
                    ),
                    drawableRes = flake.drawableRes,
                    animDurationMillis = animDurationMillis.toInt(),
                    animDelayMillis = Random.nextInt(0..10000)
                )
            )
        }

    }
}
