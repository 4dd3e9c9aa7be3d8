/*
 * Draws 30 raindrop images inside a BoxWithConstraints. Each image is placed at its own starting
 * x. Its vertical position comes from one infinite transition that all the drops share.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource

@Composable
fun JuneDecoration() {
    // The transition is created outside the box so that every drop's animation runs on the same
    // clock.
    val transition: InfiniteTransition = rememberInfiniteTransition(label = "raindrop_animation")

    BoxWithConstraints {
        // The list is not remembered, so a new random set of drops is built each time this content
        // recomposes.
        val raindrops: MutableList<RainDrop> = mutableListOf()
        for (i: Int in 0 until 30) {
            // Passes the box size as raw dp floats taken from the constraints.
            raindrops.add(RainDrop.generateRandom(maxWidth.value, maxHeight.value))
        }

        raindrops.forEach { raindrop: RainDrop ->
            val offsetY: State<Float> = raindrop.element.animationY(transition)
            val painter = painterResource(raindrop.element.drawableRes)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.graphicsLayer {
                    translationX = raindrop.element.initialPos.x
                    // Reading the state inside the graphicsLayer block means that each animation
                    // frame updates only the layer, without recomposing the Image.
                    translationY = offsetY.value
                }
            )
        }
    }
}
