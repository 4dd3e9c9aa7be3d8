/*
 * Scatters 30 random snowflakes over a BoxWithConstraints. All of them are driven by one shared
 * infinite transition and drawn as images shifted by their animated x and y.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource

@Composable
fun BoxWithConstraintsScope.AnimatedSnow(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition(label = "snow_animation")

    // ランダムに生成した雪オブジェクトを保持するリスト
    val snows = List(30) {
        // The list is built without remember, so each recomposition of this scope generates a new
        // random set of flakes.
        AnimatedSnow.generateRandom(maxWidth, maxHeight)
    }

    // 雪を表示
    snows.forEach { snow ->
        val x by snow.element.animationX(infiniteTransition)
        val y by snow.element.animationY(infiniteTransition)

        Image(
            painter = painterResource(id = snow.element.drawableRes),
            contentDescription = null,
            modifier = Modifier
                .graphicsLayer {
                    // Reading x and y inside the graphicsLayer block lets each frame update the
                    // layer's pixel translation without recomposing the Image.
                    translationX = x
                    translationY = y
                }
        )
    }
}
