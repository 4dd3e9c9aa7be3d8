/*
 * Draws eleven looping Lottie sparkles at set fractions of the box, plus one image at a fixed dp
 * offset. rememberSparkleList loads six compositions and pairs them with positions. Each frame
 * reads the composition state from every sparkle, so a sparkle appears once its file has loaded.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.elementary.ui.relativePosition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import resources.R

@Composable
fun SeptemberDecoration() {
    val sparkles = rememberSparkleList()

    BoxWithConstraints {
        val canvasSize = DpSize(maxWidth, maxHeight)

        sparkles.forEach {
            // Int.MAX_VALUE is the value Lottie uses to repeat forever. The composition value
            // stays null until loading finishes, and LottieAnimation draws nothing while it is
            // null.
            LottieAnimation(
                iterations = Int.MAX_VALUE,
                composition = it.composition.value,
                modifier = Modifier.relativePosition(it.relativeX, it.relativeY, canvasSize)
            )
        }

        // This image uses fixed dp offsets rather than fractions, so it does not move when the box
        // changes size.
        Image(
            painter = painterResource(id = R.drawable.r8),
            contentDescription = null,
            modifier = Modifier
                .offset(30.dp, 90.dp)
                .width(100.dp)
        )
    }
}

@Composable
private fun rememberSparkleList(): List<Sparkle> {
    val anim7 = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim7))
    val anim8 = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim8))
    val anim9 = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim9))
    val anim3 = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim3))
    val anim4 = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim4))
    val anim5 = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim5))

    // The list is built once. It holds the loading result objects, not the loaded compositions, so
    // it does not need rebuilding when loading completes. The same composition appears more than
    // once: anim7 is used three times.
    return remember {
        listOf(
            Sparkle(anim3, 0.15f, 0.05f),
            Sparkle(anim7, 0.3f, 0.08f),
            Sparkle(anim4, 0.5f, 0.03f),
            Sparkle(anim9, 0.7f, 0.12f),
            Sparkle(anim5, 0.95f, 0.14f),

            Sparkle(anim7, 0.90f, 0.30f),
            Sparkle(anim7, 0.03f, 0.35f),
            Sparkle(anim5, 0.08f, 0.50f),
            Sparkle(anim8, 0.06f, 0.65f),
            Sparkle(anim9, 0.96f, 0.55f),
            Sparkle(anim4, 0.90f, 0.68f)
        )
    }
}
