/*
 * Draws thumbnail placeholders as a box filled with the background color and a centered graphic
 * sized to half the box. ThumbnailPlaceholder shows a static icon tinted with the foreground
 * color. ThumbnailPlaceholderLoading shows a looping Lottie animation tinted with the loading
 * color, and only after a delay. That delay comes from the private Delayed wrapper, whose
 * remembered flag is flipped by a coroutine. The tint comes from colorFilterProperty, which builds
 * the dynamic color filter.
 */
package app.ui.thumbnail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import kotlinx.coroutines.delay
import app.elementary.R
import app.elementary.ui.PlaceholderColors

/**
 * サムネイルのプレースホルダー。背景色の上に色付けしたアイコンを表示する。
 */
@Composable
fun ThumbnailPlaceholder(
    colors: PlaceholderColors,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.background(colors.background),
        contentAlignment = Alignment.Center,
    ) {
        // fillMaxSize(0.5f) takes half of both box dimensions, so an 80dp square box gets a 40dp
        // icon.
        Image(
            painter = painterResource(R.drawable.ic_thumbnail_placeholder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.5f),
            colorFilter = ColorFilter.tint(colors.foreground),
        )
    }
}

/**
 * Placeholder with a looping Lottie animation, shown after a 2s delay.
 * The animation is tinted through a color-filter dynamic property.
 */
@Composable
fun ThumbnailPlaceholderLoading(
    colors: PlaceholderColors,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.background(colors.background),
        contentAlignment = Alignment.Center,
    ) {
        // For the first 2000 ms nothing is composed inside the box, so only the background shows,
        // and the animation resource is not loaded until then.
        Delayed(2000L) {
            // The delegate yields null until the raw resource has been parsed, and the animation
            // draws nothing in the meantime.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.topic_thumbnail_placeholder))
            LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxSize(0.5f),
                iterations = LottieConstants.IterateForever,
                dynamicProperties = rememberLottieDynamicProperties(
                    colorFilterProperty(colors.loading),
                ),
            )
        }
    }
}

/** Shows [content] only once [delayMillis] has passed. */
@Composable
private fun Delayed(
    delayMillis: Long,
    content: @Composable () -> Unit,
) {
    var visible by remember { mutableStateOf(false) }
    // Keyed on Unit, the effect starts once when Delayed enters composition and survives
    // recompositions. A later change to delayMillis has no effect. Leaving composition cancels it
    // and drops the remembered flag, so the delay starts over on return.
    LaunchedEffect(Unit) {
        visible = false
        delay(delayMillis)
        visible = true
    }
    if (visible) {
        content()
    }
}

/**
 * The "**" key path matches every element of the animation, so the single ARGB color is applied as
 * a filter across the whole animation.
 */
@Composable
private fun colorFilterProperty(color: Color): LottieDynamicProperty<android.graphics.ColorFilter> =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = SimpleColorFilter(color.toArgb()),
        keyPath = arrayOf("**"),
    )
