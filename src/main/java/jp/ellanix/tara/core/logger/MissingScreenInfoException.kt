/*
 * Reported when a screen event has no screen info. The message is the event's text, and equality
 * depends only on the wrapped event.
 */
package jp.ellanix.tara.core.logger

import analytics.AnalyticsEvent

internal class MissingScreenInfoException(
    private val event: AnalyticsEvent
): Exception(event.toString()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MissingScreenInfoException) return false

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "MissingScreenInfoException(event=$event)"
    }
}
