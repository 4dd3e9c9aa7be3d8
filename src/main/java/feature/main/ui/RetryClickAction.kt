/*
 * Wraps a retry callback as a function object that first logs an "error-retry" button event for
 * the main activity's screen key, then runs the callback.
 */
package feature.main.ui

import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.feature.main.MainActivity
import analytics.mission.MissionAnalytics

internal class RetryClickAction(
    private val onRetryClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        MissionAnalytics.logScreenEvent(
            MainActivity.rootKey,
            FirebaseAnalyticsComponent.BUTTON,
            "error-retry",
        )
        onRetryClick()
    }
}
