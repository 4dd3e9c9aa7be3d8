/*
 * Wraps the guide content with analytics, recording a screen view on every resume and a button
 * event before each tap reaches the caller. The compact-width check sets the text alignment.
 */
package elvoRio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import adaptive.isCompactWidth
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent
import analytics.ScreenInfo
import analytics.trackScreen

/**
 * Shared by the screen view and both button events so all three report under one screen name.
 */
private val eventScreen = ScreenInfo("account-register-guide")

@Composable
fun screen(
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Runs on each ON_RESUME, so coming back to this screen counts again.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        trackScreen(eventScreen)
    }
    val isHighlighted = LocalContext.current.isCompactWidth()
    content(
        isHighlighted = isHighlighted,
        onNextClick = remember(onNextClick) {
            {
                // Logged before the caller's callback runs; the enclosing remember rebuilds this
                // wrapper only when onNextClick changes, keeping the lambda stable across
                // recompositions.
                logScreenComponentEvent(
                    screenInfo = eventScreen,
                    firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                    suffix = "next",
                )
                onNextClick()
            }
        },
        onBackClick = remember(onBackClick) {
            {
                // Same pattern as the next button, with the suffix telling the two events apart.
                logScreenComponentEvent(
                    screenInfo = eventScreen,
                    firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                    suffix = "back",
                )
                onBackClick()
            }
        },
    )
}
