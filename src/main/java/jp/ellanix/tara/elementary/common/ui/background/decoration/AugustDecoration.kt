/*
 * Launches five looping Lottie fireworks one after another. The three color compositions are
 * loaded once, and a fixed list of sizes and positions is derived from the box constraints. A
 * coroutine started once appends one entry every 500 ms to a remembered snapshot-state list. Each
 * append recomposes the box, which draws every entry so far as an endlessly repeating animation at
 * its offset.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import resource.R

/**
 * 8月の花火を時間差で打ち上げる Composable。
 *
 * 各花火を0.5秒ごとにコンポジションへ追加し、
 * それぞれの Lottie アニメーションを繰り返し再生します。
 */
@Composable
fun AugustDecoration() {
    val pink by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.firework_pink))
    val orange by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.firework_orange))
    val blue by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.firework_blue))
    // Remembered so that added fireworks survive recomposition; as a state list, each append
    // triggers a redraw.
    val fireworks = remember { mutableStateListOf<FireworkData>() }

    BoxWithConstraints {
        // The x and y values are plain dp numbers. With a 600dp by 360dp box, the first firework
        // sits at y=100, the second at y=260, the third at x=120, the fourth at x=188, and the
        // fifth at x=180.
        val fireworkList = listOf(
            FireworkData(
                color = FireWorkColor.ORANGE,
                size = FireworkSize.small.sizeFor(maxHeight),
                x = -20f,
                y = maxHeight.value / 6
            ),
            FireworkData(
                color = FireWorkColor.PINK,
                size = FireworkSize.large.sizeFor(maxHeight),
                x = -40f,
                y = maxHeight.value / 2 - 40f
            ),
            FireworkData(
                color = FireWorkColor.BLUE,
                size = FireworkSize.large.sizeFor(maxHeight),
                x = maxWidth.value / 3,
                y = 40f
            ),
            FireworkData(
                color = FireWorkColor.PINK,
                size = FireworkSize.small.sizeFor(maxHeight),
                x = maxWidth.value - 172f,
                y = maxHeight.value / 5
            ),
            FireworkData(
                color = FireWorkColor.ORANGE,
                size = FireworkSize.large.sizeFor(maxHeight),
                x = maxWidth.value - 180f,
                y = maxHeight.value / 2 - 40f
            )
        )

        // Keyed on Unit, so it runs once and uses the list from the first composition; fireworks
        // appear at 500, 1000, … 2500 ms.
        LaunchedEffect(Unit) {
            fireworkList.forEach { firework ->
                delay(500)
                fireworks += firework
            }
        }
        fireworks.forEach {
            val modifier = Modifier.offset(
                x = it.x.dp,
                y = it.y.dp
            ).size(it.size)
            // The when has no else branch, so every FireWorkColor value needs a branch here.
            val composition = when (it.color) {
                FireWorkColor.PINK -> pink
                FireWorkColor.ORANGE -> orange
                FireWorkColor.BLUE -> blue
            }
            // Each composition is null until its raw resource has loaded.
            LottieAnimation(
                composition = composition,
                modifier = modifier,
                iterations = LottieConstants.IterateForever
            )
        }
    }
}
