/*
 * Draws fifteen leaf images over the box, each moved by two animations on one shared infinite
 * transition. The horizontal motion runs through waveEasing so leaves sway, the vertical motion is
 * animated without it, and each leaf keeps a fixed rotation.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import kotlin.math.PI
import kotlin.math.sin

// Sine-shaped easing that swings between 0 and 1 over one cycle.
val waveEasing = Easing { progress: Float ->
    fun wave(time: Float): Float {
        // One full sine period: 0 gives 0.5, 0.25 gives 1, 0.5 gives 0.5, 0.75 gives 0 and 1 gives
        // 0.5, so each repeated cycle starts where the last one ended.
        return (sin(time * 2f * PI.toFloat()) / 2f) + 0.5f
    }

    wave(progress)
}

@Composable
fun NovemberDecoration() {
    val infiniteTransition = rememberInfiniteTransition(label = "leaf_animation")

    BoxWithConstraints {
        val leaves = List(15) { AnimatedLeaf.generateRandom(maxWidth, maxHeight) }

        leaves.forEach { leaf ->
            val positionX = leaf.element.animationX(infiniteTransition, easing = waveEasing)
            val positionY = leaf.element.animationY(infiniteTransition)

            Image(
                painter = painterResource(id = leaf.element.drawableRes),
                contentDescription = null,
                modifier = Modifier.graphicsLayer {
                    // The animated values are read inside the graphicsLayer block, so each frame
                    // updates only the layer and does not recompose the Image.
                    translationX = positionX.value
                    translationY = positionY.value
                    rotationZ = leaf.rotationDegree
                }
            )
        }
    }
}
