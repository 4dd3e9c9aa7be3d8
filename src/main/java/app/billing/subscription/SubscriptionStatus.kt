/*
 * Pairs a parsed SubscriptionState with the time the subscription expires.
 */
package app.billing.subscription

import java.util.Date

data class SubscriptionStatus(
    val status: SubscriptionState,
    val expiryTime: Date
)
