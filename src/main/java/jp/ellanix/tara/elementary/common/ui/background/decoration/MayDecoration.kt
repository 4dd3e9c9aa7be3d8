/*
 * Draws 50 balloon images inside a BoxWithConstraints. Each balloon has its own width and starting
 * x. Its vertical offset is animated on one infinite transition that all the balloons share, so
 * every balloon rises on a common clock.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

@Composable
fun MayDecoration() {
    val transition: InfiniteTransition = rememberInfiniteTransition(label = "balloon_animation")
    BoxWithConstraints {
        // The list is not remembered, so a new random set of balloons is generated whenever this
        // content recomposes.
        val balloons: MutableList<Balloon> = mutableListOf()
        for (i: Int in 0 until 50) {
            // Unlike the raindrops, the balloons receive the box bounds as Dp values rather than
            // raw floats.
            balloons.add(Balloon.generateRandom(maxWidth, maxHeight))
        }

        // animationY is called once per balloon, so the number of running animations matches the
        // list size.
        balloons.forEach { balloon: Balloon ->
            val offsetY: State<Float> = balloon.element.animationY(transition)

            val painter: Painter = painterResource(balloon.element.drawableRes)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .width(balloon.width)
                    .graphicsLayer {
                        translationX = balloon.element.initialPos.x
                        // Reading offsetY here defers the state read to the layer phase, so each
                        // frame moves the balloon without recomposing it.
                        translationY = offsetY.value
                    }
            )
        }
    }
}
