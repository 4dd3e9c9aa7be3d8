package app.billing2

import android.app.Activity
import app.billing.subscription.Subscription
import app.billing.subscription.toActivePurchase
import app.billing3.BillingManager
import app.errors.BillingException
import app.logging.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.channels.Channel
import org.json.JSONException

abstract class BillingRepository(
    private val purchaseChannel: Channel<BillingManager.PurchaseResult>,
    private val billingClientProvider: () -> BillingClient) {
    companion object {
        fun create(
            purchaseChannel: Channel<BillingManager.PurchaseResult>,
            billingClientProvider: () -> BillingClient
        ): BillingRepository {
            // Calls the provider once to pick the implementation, and only a response code of 0
            // selects SubscriptionBillingRepository.
            val androidSubscriptionsSupported =
                billingClientProvider().isFeatureSupported("fff").responseCode == 0

            return if (androidSubscriptionsSupported) {
                SubscriptionBillingRepository(purchaseChannel, billingClientProvider)
            } else {
                SubscriptionBilling(purchaseChannel, billingClientProvider)
            }
        }
    }

    /**
     * Utility fun to gather available active subscriptions from the PlayStore.
     * @return list of subscription [Purchase].
     */
    suspend fun getActiveSubscriptions(): kotlin.collections.List<com.android.billingclient.api.Purchase> {
        Logger.d("getActiveSubscriptions: billingClientInstance ${billingClientProvider()}")
        val (billingResult, activeSubscriptionPurchases) = queryActivePurchases()

        // A non-zero response code is turned into a BillingException, so callers never receive a
        // list from a failed query.
        if (billingResult.isError()) throw BillingException.from(billingResult)


        return activeSubscriptionPurchases
    }

    abstract suspend fun queryActivePurchases(): PurchasesResult


    /**
     * Utility fun to gather subscription details.
     * @param skuList: REQUIRED the list of subscriptions to gather details for.
     * @return list of [Subscription.ProductSubscription]
     */
    suspend fun getSubscriptionDetails2(skuList: List<String>): List<Subscription> {
        Logger.d("getSubscriptionDetails() called with: skuList = [$skuList]")
        Logger.d("getSubscriptionDetails: billingClientInstance ${billingClientProvider()}")
        // The list comes first in this pair, which is the reverse order of PurchasesResult above.
        val (productSubscriptionList, billingResult) = querySubscriptionDetails(skuList)


        if (billingResult.isError()) throw BillingException.from(billingResult)
        // A null list with a successful result is reported with its own exception instead of being
        // treated as empty.
        if (productSubscriptionList == null) throw BillingException.NoSkusFoundException(
            "PlayStore returned null list."
        )

        return productSubscriptionList
    }

    abstract suspend fun querySubscriptionDetails(skuList: List<String>): Pair<List<Subscription>?, BillingResult>


    /**
     * Get call back from purchase state.
     *
     * This API listens for purchase state from [purchaseChannel]
     *
     */
    private suspend fun awaitPurchaseResult(): BillingManager.PurchaseResult {
        // Suspends until some other component sends a result, and each call takes one result from
        // the channel, so concurrent flows could receive each other's results.
        return purchaseChannel.receive()
    }

    /**
     * Utility fun to launch playstore subscription flow to purchase a subscription.
     *
     * @param activity: REQUIRED activity from which we launch the flow.
     * @param subscription: REQUIRED subscription to be purchased.
     * @param userIdentifier: REQUIRED the user id for which we purchase the subscription for
     */
    suspend fun launchBillingFlow(
        activity: Activity,
        subscription: Subscription,
        userIdentifier: String
    ): app.billing.subscription.ActivePurchase {
        val flowParams = buildBillingFlowParams(subscription, userIdentifier)
        Logger.d("launchBillingFlow: billingClientInstance ${billingClientProvider()}")
        // The returned BillingResult is ignored; success or failure is known only from the result
        // read off the channel.
        billingClientProvider().launchBillingFlow(activity, flowParams)
        // suspending wait for the purchase update
        val (billingResult, purchases) = awaitPurchaseResult()


        if (billingResult.isError()) throw BillingException.from(billingResult)
        // Zero purchases and more than one purchase are both rejected, so first() below always has
        // an element.
        if (purchases.size != 1) throw BillingException.TooManySkusException()

        // exactly one purchase was made: convert and return it
        return purchases.first().toActivePurchase()
    }

    /**
     * Implementations may throw JSONException while building the parameters, before any flow is
     * launched.
     */
    @Throws(JSONException::class)
    abstract fun buildBillingFlowParams(subscription: Subscription, userIdentifier: String): BillingFlowParams
}
