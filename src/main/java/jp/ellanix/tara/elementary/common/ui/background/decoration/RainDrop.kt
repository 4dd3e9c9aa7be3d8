/*
 * Builds one rain drop that falls straight down at a random horizontal spot, from 200dp above the
 * top edge to 200dp below the given height.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import resources.R

data class RainDrop(
    val element: AnimatedElement
) {
    companion object {
        private val colors = listOf(
            R.drawable.b1,
            R.drawable.b2,
            R.drawable.b3,
            R.drawable.b4,
            R.drawable.b5
        )

        /**
         * The function is Composable because it reads LocalDensity to turn dp into pixels.
         */
        @Composable
        fun generateRandom(wRandLimit: Float, hRandLimit: Float): RainDrop {
            val change = LocalDensity.current
            // The limit is read as dp, turned into pixels, then scaled by a random fraction in [0,
            // 1): a limit of 360 at density 2 gives 720px, and a fraction of 0.5 puts the drop at
            // 360px.
            val width = with(change) { wRandLimit.dp.toPx() } * Random.nextFloat()
            val startPosition = Offset(width, -with(change) { 200.dp.toPx() })
            // Start and end share the same x, so the drop falls vertically. A height of 640 at
            // density 2 gives an end y of 1280 + 400 = 1680px.
            val endPosition = Offset(width, with(change) { hRandLimit.dp.toPx() } + with(change) { 200.dp.toPx() })

            // Both ranges include their ends: a fall takes 1500 to 2500 ms, and the start waits 0
            // to 5000 ms.
            return RainDrop(
                AnimatedElement(
                    initialPos = startPosition,
                    targetPos = endPosition,
                    animDurationMillis = (1500..2500).random(),
                    drawableRes = colors.random(),
                    animDelayMillis = (0..5000).random()
                )
            )
        }
    }
}
