/*
 * Converts a billing-library Purchase into the package's own ActivePurchase, so other code can
 * read the purchase without the library type.
 */
package app.billing.subscription

import com.android.billingclient.api.Purchase

internal fun Purchase.toActivePurchase(): ActivePurchase {
    return ActivePurchase(
        orderId = this.orderId,
        purchaseTime = this.purchaseTime,
        purchaseToken = this.purchaseToken,
        productIds = this.skus,
        purchaseState = when (this.purchaseState) {
            Purchase.PurchaseState.PURCHASED ->
                PurchaseState.PURCHASED
            else ->
                PurchaseState.PENDING
        },
        isAcknowledged = this.isAcknowledged,
        isAutoRenewing = this.isAutoRenewing,
        packageName = this.packageName,
        signature = this.signature,
        developerPayload = this.developerPayload,
        json = this.originalJson,
    )
}
