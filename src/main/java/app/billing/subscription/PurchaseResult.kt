/*
 * Pairs a purchase with the expiry date that applies to it.
 */
package app.billing.subscription

import java.util.Date

data class PurchaseResult(
    val activePurchase: ActivePurchase,
    val expiry: Date
)
