/*
 * Adds a click modifier that logs an analytics event for the ANALYSIS component, using the given
 * screen info and suffix, each time the element is tapped. Because indication is null, the click
 * shows no ripple or other visual feedback.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.ScreenInfo

object AnalysisClickModifiers {
    fun Modifier.logAnalysisClick(
        screenInfo: ScreenInfo,
        suffix: String,
    ): Modifier = composed {
        // The source is remembered so it survives recomposition; composed is needed because
        // remember can only run inside a composition.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = screenInfo,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.ANALYSIS,
                suffix = suffix,
            )
        }
    }
}
