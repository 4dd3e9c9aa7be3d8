package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The onboarding spotlight over the whole window (written from HomeFragment, its caller): the
 * screen is dimmed except for [targetRect], the first mission card; a tap anywhere runs [onClick].
 */
@Composable
fun HomeSpotlightOverlay(targetRect: Rect, onClick: () -> Unit) {
    // The offscreen layer lets BlendMode.Clear cut through to the content below. Drawn straight to
    // the window, the cleared area would show black.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .clickable(onClick = onClick),
    ) {
        // The dim is drawn first and the hole is cut after it. Swapping the two calls loses the
        // hole.
        drawRect(Color.Black.copy(alpha = 0.6f))
        // Clear erases the dim inside the card's rect, with 16 px corners, and ignores its colour.
        // A tap on the card still hits this canvas.
        drawRoundRect(
            color = Color.Transparent,
            topLeft = targetRect.topLeft,
            size = targetRect.size,
            cornerRadius = CornerRadius(16f, 16f),
            blendMode = BlendMode.Clear,
        )
    }
}
