/*
 * Pairs one event with its parameter list, which is empty by default.
 */
package analytics

import jp.ellanix.tara.core.logger.FirebaseAnalyticsEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam

/** An analytics event with its parameters. */
data class ParameterizedEvent(
    val event: FirebaseAnalyticsEvent,
    val parameters: List<Pair<FirebaseAnalyticsParam, String>> = emptyList(),
) {
    /**
     * An alias with no field of its own, so params and parameters always return the same list.
     */
    val params: List<Pair<FirebaseAnalyticsParam, String>> get() = parameters
}
