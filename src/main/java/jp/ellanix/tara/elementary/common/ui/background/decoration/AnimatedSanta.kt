/*
 * Draws a Lottie santa that crosses a BoxWithConstraints back and forth forever. Content sets its
 * size and scales the crossing time to the box width. rememberMovingSantaState flips a direction
 * flag on a timer, and rememberSantaOffset turns that flag into an animated x plus a random height
 * for each pass. The sprite is mirrored while heading left.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import kotlin.random.Random
import resources.LottieResourceIds

internal object AnimatedSantaComposable {
    /**
     * Crossing time is 10000 ms per 1024dp of width, so a 512dp box gives 5000 ms. The same value
     * feeds both the timer and the tween.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // サンタのサイズ
        val santaSize = DpSize(140.dp, 64.dp)

        // 画面の幅に対するサンタの移動時間
        val duration = 10000 * (maxWidth / 1024.dp)

        // サンタの状態
        val isRight = rememberMovingSantaState(
            initialDelay = 5000,
            durationMillis = duration.toInt().toLong()
        )

        // サンタの座標
        val offset = rememberSantaOffset(
            isRight = isRight,
            durationMillis = duration.toInt(),
            santaSize = santaSize
        )

        // Lottie アニメーション
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(LottieResourceIds.santa)
        )

        // サンタ
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(santaSize)
                .offset(
                    x = offset.x,
                    y = offset.y
                )
                .flipWhen(!isRight),
            iterations = LottieConstants.IterateForever
        )
    }

    /**
     * With maxHeight 1000dp, offsetMin is 130dp and the span is 730 - 64 - 130 = 536dp, so the
     * santa's top lands between 130dp and 666dp.
     */
    private fun BoxWithConstraintsScope.computeBobOffset(santaSize: DpSize): Dp {
        val offsetMin = maxHeight * 0.13f
        val offsetMax = maxHeight * 0.73f - santaSize.height - offsetMin
        return offsetMin + offsetMax * Random.nextFloat()
    }

    /**
     * scaleX -1 mirrors the artwork so it faces the way it travels; when the condition is false
     * the modifier is returned unchanged.
     */
    private fun Modifier.flipWhen(condition: Boolean) = if (condition) {
        graphicsLayer {
            scaleX = -1f
        }
    } else {
        this
    }

    @Composable
    fun rememberMovingSantaState(
        initialDelay: Long,
        durationMillis: Long
    ): Boolean {
        var isSantaMoving by remember {
            mutableStateOf(false)
        }

        // Keyed on Unit, so the loop starts once and keeps the arguments from its first launch.
        // After each flip it waits the crossing time plus initialDelay, so a pass can finish
        // before the next one begins.
        LaunchedEffect(Unit) {
            delay(initialDelay)

            while (true) {
                isSantaMoving = !isSantaMoving
                delay(durationMillis)
                delay(initialDelay)
            }
        }

        return isSantaMoving
    }

    @Composable
    fun BoxWithConstraintsScope.rememberSantaOffset(
        isRight: Boolean,
        durationMillis: Int,
        santaSize: DpSize
    ): DpOffset {
        // X 座標
        val targetValueX = if (isRight) {
            maxWidth
        } else {
            -santaSize.width
        }
        // Both targets are fully off screen. On first composition animateDpAsState starts at its
        // target, so the santa begins hidden on the left without animating.
        val offsetX by animateDpAsState(
            targetValue = targetValueX,
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = FastOutSlowInEasing
            ),
            label = "santa offsetX"
        )

        // Y 座標
        var offsetY by remember {
            mutableStateOf(0.dp)
        }
        // Also runs on first composition, replacing the 0dp placeholder; after that, a new height
        // is drawn only when the direction flips.
        LaunchedEffect(isRight) {
            // isRight が変化した際にサンタの Y 座標を決定する
            offsetY = computeBobOffset(santaSize)
        }

        return DpOffset(offsetX, offsetY)
    }
}
