/*
 * Immutable record of one store purchase, filled field by field from a billing-library Purchase by
 * toActivePurchase.
 */
package app.billing.subscription

data class ActivePurchase(
    val orderId: String?,
    val purchaseTime: Long,
    val purchaseToken: String,
    val productIds: List<String>,
    val purchaseState: PurchaseState,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val packageName: String,
    val quantity: Int = 0,
    val signature: String,
    val developerPayload: String,
    val json: String
)
