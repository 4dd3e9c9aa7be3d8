/*
 * Shows the mission-detail onboarding spotlight: a target rectangle becomes spotlight state, and
 * the shared overlay draws a speech bubble placed above the target. Clicks on the anchor go to the
 * caller's callback.
 */
package feature.missiondetail.spotlight

import android.graphics.RectF
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.layout
import app.onboarding2.OnboardingSpeechBubble
import app.onboarding2.OnboardingSpotlightOverlayContent
import app.onboarding2.SpotlightOverlayState
import app.onboarding2.bubbleRadius
import app.onboarding2.rememberSpotlightOverlayState
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.Spacing

@Composable
fun MissionDetailSpotlightOverlay(targetRectF: RectF, onAnchorClicked: () -> Unit) {
    // Copies the platform RectF into a Compose Rect, edge by edge, as the remembered spotlight
    // state's target.
    val spotlightOverlayState = rememberSpotlightOverlayState(
        targetRect = Rect(targetRectF.left, targetRectF.top, targetRectF.right, targetRectF.bottom),
    )
    MissionDetailSpotlightOverlayContent(spotlightOverlayState = spotlightOverlayState, onAnchorClicked = onAnchorClicked)
}

@Composable
fun MissionDetailSpotlightOverlayContent(
    spotlightOverlayState: SpotlightOverlayState,
    onAnchorClicked: () -> Unit,
) {
    // The shared overlay handles the spotlight and anchor click; this block only supplies the
    // bubble shown on it.
    OnboardingSpotlightOverlayContent(spotlightOverlayState, onAnchorClicked) {
        OnboardingSpeechBubble(
            text = ResourceIds.missionDetailSpotlightMessage,
            modifier = Modifier
                .padding(horizontal = Spacing.SIZE_8.size)
                .fillMaxWidth()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The layout keeps the bubble's measured size; only its placement moves.
                    // Example: target q().y of 400 px, bubble height 120 px and a radius of 36 px
                    // give y = 400 - 156 = 244.
                    layout(placeable.width, placeable.height) {
                        // Shifts the bubble up by its own height plus the bubble radius
                        placeable.placeRelative(
                            x = 0,
                            y = spotlightOverlayState.targetRect.q().y.toInt()
                                    - (placeable.height + bubbleRadius.toPx().toInt()),
                        )
                    }
                }
        )
    }
}
