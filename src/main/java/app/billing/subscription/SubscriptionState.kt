/*
 * Lists the subscription states and turns a state name given as text into one of them.
 */
package app.billing.subscription

import jp.ellanix.client.errors.ServerError

enum class SubscriptionState {
    RECOVERED,
    RENEWED,
    CANCELED,
    PURCHASED,
    ON_HOLD,
    IN_GRACE_PERIOD,
    RESTARTED,
    PRICE_CHANGE_CONFIRMED,
    DEFERRED,
    PAUSED,
    PAUSE_SCHEDULE_CHANGED,
    REVOKED,
    EXPIRED,
    FIRST_PURCHASED,
    ;

    companion object {
        /**
         * Case is ignored because the name is uppercased first, so "renewed" gives RENEWED; a null
         * name gives FIRST_PURCHASED, while an empty or unknown name makes valueOf fail and is
         * rethrown as ServerError.InvalidStateError carrying that message.
         */
        @Throws(ServerError.InvalidStateError::class)
        fun fromName(name: String?): SubscriptionState {
            return try {
                name?.run {
                    SubscriptionState.valueOf(name.uppercase())
                } ?: FIRST_PURCHASED
            } catch (e: IllegalArgumentException) {
                throw ServerError.InvalidStateError(e.message)
            }
        }
    }
}
