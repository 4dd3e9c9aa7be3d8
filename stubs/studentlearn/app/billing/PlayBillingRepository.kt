// Stand-in for the billing layer (Google Play Billing and the Aya in-app-billing server), which is
// not rebuilt: it answers unpaid. There are no purchases, and a purchase attempt fails as if Play's
// billing service were unavailable, unless a test itself has set [purchase]. Members are the ones
// the app's purchase, restore and payment-status flows (app.payment) call.
package app.billing

import android.app.Activity
import app.billing.subscription.PurchaseResult
import app.billing.subscription.Subscription
import app.billing.subscription.SubscriptionStatus
import app.errors.BillingException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import jp.ellanix.client.errors.ServerError

class PlayBillingRepository {
    /** The one product the app sells (its Play details are not available here). */
    suspend fun fetchServerProducts(): List<Subscription> = listOf(Subscription.SkuSubscription(PRODUCT_JSON))

    suspend fun queryPurchaseWithRetry(activity: Activity, item: Subscription, orderId: String): PurchaseResult =
        purchase ?: throw BillingException.ServiceUnavailableException(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE).build(),
        )

    suspend fun queryActivePurchase(): PurchaseResult = purchase ?: throw BillingException.NoActivePurchaseException()

    /** The subscription on the billing server: none (unpaid). */
    suspend fun fetchServerPurchases(): SubscriptionStatus =
        throw ServerError.IabSubscriptionNotFoundError("no subscription", false)

    /** The payment history page: none without purchases (an empty URL shows no link). */
    suspend fun fetchServerHistory(): String = ""

    companion object {
        private const val PRODUCT_JSON = "{\"productId\":\"basic\",\"type\":\"subs\"}"

        /** The purchase the store answers with: none, unless a test sets one. */
        @Volatile
        var purchase: PurchaseResult? = null
    }
}
