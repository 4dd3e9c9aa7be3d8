package analytics

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

/**
 * Written from its callers (the elementary home header's logo and consecutive-days record): a tap
 * does nothing but log a button event named [code] on the [logger] screen.
 */
fun Modifier.analyticsClickable(logger: ScreenInfo, code: String): Modifier =
    clickable { AnalyticsLogger.logScreenEvent(logger, AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, code)) }
