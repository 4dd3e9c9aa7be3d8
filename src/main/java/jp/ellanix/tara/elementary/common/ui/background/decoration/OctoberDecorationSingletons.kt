/*
 * Supplies the October box content. It draws a fixed 100dp image offset 30dp right and 90dp down
 * from the box origin. It then draws one looping Lottie animation for each entry in octoberLeaves.
 * Each leaf is positioned by positionInBox using its x and y and the box size read from the
 * constraints.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import modifier.positionInBox
import resource.R

internal object OctoberDecorationSingletons {
    /**
     * boxSize is read from the current constraints, so the leaf positions follow the box whenever
     * its size changes.
     */
    val lambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        val boxSize = DpSize(maxWidth, maxHeight)

        Image(
            painter = painterResource(R.drawable.october_decoration),
            contentDescription = null,
            modifier = Modifier
                .offset(30.dp, 90.dp)
                .size(100.dp)
        )

        // Each leaf plays its Lottie animation forever at its position within the box.
        octoberLeaves.forEach { leaf ->
            val composition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(leaf.rawRes)
            )
            // The composition is null until the raw resource has loaded, so each leaf appears only
            // after loading finishes. Int.MAX_VALUE iterations make the loop effectively endless.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.positionInBox(leaf.x, leaf.y, boxSize),
                iterations = Int.MAX_VALUE
            )
        }
    }
}
