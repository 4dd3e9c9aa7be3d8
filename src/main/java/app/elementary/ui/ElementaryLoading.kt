/*
 * Shows a centered circular progress spinner across the full width, with an optional short delay
 * and optional blocking of taps beneath it. A local visible flag starts false, and a one-shot
 * effect sets it after the delay. The spinner fades in only when that flag and clickable are both
 * true. AnimatedLoadingIcon draws the spinner inside a shadowed, bordered circular surface.
 */
package app.elementary.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.designsystem.shadowWithVariable
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import kotlinx.coroutines.delay

@Composable
fun ElementaryLoading(clickable: Boolean, delayed: Boolean = false) {
    // With delayed true the spinner waits 300 ms before fading in, so a load that ends sooner
    // never shows it; otherwise it appears on first composition.
    val delayMillis = if (delayed) 300L else 0L
    var visible by remember { mutableStateOf(false) }

    // Keyed on Unit, this effect runs once each time the composable enters composition, so a later
    // change to delayed does not restart the timer.
    LaunchedEffect(Unit) {
        delay(delayMillis)
        visible = true
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (clickable) {
                    // An empty onClick with no indication swallows taps on the box without a
                    // ripple, so while clickable is true the taps do not reach content underneath.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                } else {
                    Modifier
                }
            )
    ) {
        AnimatedVisibility(
            visible = clickable && visible,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AnimatedLoadingIcon()
        }
    }
}

@Composable
private fun AnimatedLoadingIcon(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .shadowWithVariable(shadow = ShadowTokens.small, shape = 44.dp)
            .border(StrokeTokens.thin, ElementaryColorPalette.swatch5, CircleShape),
        shape = CircleShape,
        color = ElementaryColorPalette.background
    ) {
        CircularProgressIndicator(
            trackColor = ElementaryColorPalette.progressTrack,
            strokeCap = StrokeCap.Round
        )
    }
}
