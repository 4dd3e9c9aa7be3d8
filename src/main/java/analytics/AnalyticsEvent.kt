package analytics

import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam

/** A click-type analytics event of a screen component: component, action suffix and extra parameters. */
data class AnalyticsEvent(
    val component: FirebaseAnalyticsComponent,
    val act: String,
    val params: List<Pair<FirebaseAnalyticsParam, String>> = emptyList(),
)
