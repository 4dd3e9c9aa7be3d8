/*
 * Turns billing-library product records into Subscription values; SkuDetails keep only their
 * original JSON, which toSkuDetails parses back.
 */
package app.billing.subscription

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

internal fun ProductDetails.toProductSubscription(): Subscription.ProductSubscription {
    return Subscription.ProductSubscription(this)
}

internal fun SkuDetails.toSkuSubscription(): Subscription.SkuSubscription {
    return Subscription.SkuSubscription(this.originalJson)
}
