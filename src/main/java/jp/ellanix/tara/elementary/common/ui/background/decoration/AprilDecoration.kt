/*
 * Fills the screen with falling sakura petals: one infinite transition drives 100 petals, and each
 * petal is an image moved and spun through its graphics layer. The petals are built inside
 * BoxWithConstraints, so their start and end points come from the measured width and height
 * converted to pixels. Each AnimatedElement supplies its own x and y animations and the spec for
 * its rotation.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import resource.R

/**
 * Nine petal drawables, and each generated petal picks one at random.
 */
private val petalColors = listOf(
    R.drawable.sakura_petal_1,
    R.drawable.sakura_petal_2,
    R.drawable.sakura_petal_3,
    R.drawable.sakura_petal_4,
    R.drawable.sakura_petal_5,
    R.drawable.sakura_petal_6,
    R.drawable.sakura_petal_7,
    R.drawable.sakura_petal_8,
    R.drawable.sakura_petal_9,
)

/**
 * 4月の桜の花びらを降らせる紙吹雪コンポーネント。
 *
 * 100枚の花びらを生成し、時間経過とともに位置と回転のアニメーション値を適用します。
 */
@Composable
fun AprilDecoration() {
    val transition = rememberInfiniteTransition(label = "sakura_animation")
    
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val petals = generateSakuraPetalRandom(maxWidth, maxHeight)
        petals.forEach { petal ->
            val x by petal.animationX(transition)
            val y by petal.animationY(transition)
            // Spins a full turn with linear easing, using a spec the petal builds, so each petal's
            // spin follows its own timing rather than one shared clock.
            val rotation by transition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = petal.createSpec(LinearEasing),
                label = "petal_animation_rotate"
            )
            val icon = painterResource(petal.drawableRes)
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.graphicsLayer {
                    // Translation and rotation happen in the graphics layer in pixels, so petals
                    // move without affecting layout.
                    translationX = x
                    translationY = y
                    rotationZ = rotation
                }
            )
        }
    }
}

@Composable
private fun generateSakuraPetalRandom(
    width: Dp,
    height: Dp,
): List<AnimatedElement> {
    return List(100) {
        // Start x lies in [-200dp, width - 200dp) in pixels; at density 1 and width 400px that is
        // [-200, 200).
        val x = Random.nextFloat() * LocalDensity.current.run { width.toPx() } - LocalDensity.current.run { 200.dp.toPx() }
        val maxOffsetX = LocalDensity.current.run { width.toPx() }.toInt()
        // With a 90% chance the petal drifts right by 0 to width-1 px, and otherwise left by up to
        // 100dp; maxOf keeps nextInt's bound above zero when the width is 0.
        val offsetX = if (Random.nextFloat() < 0.9) {
            Random.nextInt(maxOf(maxOffsetX, 1))
        } else {
            -Random.nextInt(LocalDensity.current.run { 100.dp.toPx() }.toInt())
        }
        // Falls from 100dp above the top to the bottom edge over 7000–10000 ms after a delay of
        // 0–10000 ms, since the until bounds are exclusive.
        AnimatedElement(
            initialPos = Offset(x = x, -LocalDensity.current.run { 100.dp.toPx() }),
            targetPos = Offset(
                x = x + offsetX,
                y = LocalDensity.current.run { height.toPx() },
            ),
            animDurationMillis = Random.nextInt(
                from = 7000,
                until = 10001,
            ),
            animDelayMillis = Random.nextInt(
                from = 0,
                until = 10001,
            ),
            drawableRes = petalColors.random(),
        )
    }
}
