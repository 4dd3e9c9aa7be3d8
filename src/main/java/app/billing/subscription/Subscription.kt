/*
 * Wraps a purchasable product in one of two forms: a ProductDetails object, or SkuDetails kept as
 * raw JSON.
 */
package app.billing.subscription

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

sealed class Subscription {
    data class ProductSubscription(val productDetails: ProductDetails) : Subscription()

    data class SkuSubscription(val json: String) : Subscription() {
        /**
         * Parses the stored JSON again on each call; the SkuDetails constructor throws
         * JSONException on malformed text.
         */
        fun toSkuDetails(): SkuDetails {
            return SkuDetails(json)
        }
    }
}
