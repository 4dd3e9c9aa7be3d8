package app.elementary.ui

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.ellanix.tara.core.sound.SoundEffect

/**
 * Written from its caller (OnboardingParentGuideEntryScreen): a logged click handler that lets the
 * first tap through and drops the taps that follow within [windowMillis], so a quick double tap
 * does not run the navigation twice.
 */
@Composable
fun throttleFirst(
    event: AnalyticsEvent?,
    effect: SoundEffect? = SoundEffect.ELEMENTARY_NORMAL,
    windowMillis: Long = 1_000L,
    onClick: () -> Unit,
): () -> Unit {
    // A one-slot array kept by remember survives recomposition and changes without causing one.
    // Starting at 0 lets the first tap pass.
    val lastClick = remember { longArrayOf(0L) }
    return clickHandler(event = event, effect = effect) {
        val now = System.currentTimeMillis()
        // With the default 1 000 ms, taps at 5 000, 5 600 and 6 000 run at 5 000 and 6 000.
        if (now - lastClick[0] >= windowMillis) {
            lastClick[0] = now
            onClick()
        }
    }
}
