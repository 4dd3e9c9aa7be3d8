/*
 * Subscription-type billing for the repository base class. Each query gets a BillingClient from
 * the provider at call time and passes the "subs" product type. The flow builder turns a
 * SkuSubscription into billing flow parameters that carry the user identifier.
 */
package app.billing2

import app.billing.subscription.Subscription
import app.billing.subscription.toSkuSubscription
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.channels.Channel as g_2
import x4.f_2

class SubscriptionBilling(
    purchaseChannel: g_2<app.billing3.BillingManager.PurchaseResult>,
    private val billingClientProvider: () -> BillingClient
) : BillingRepository(purchaseChannel,billingClientProvider) {

    override suspend fun queryActivePurchases() =
        f_2.f(billingClientProvider.invoke(), "subs")

    override fun buildBillingFlowParams(subscription: Subscription, userIdentifier: String): BillingFlowParams {
        // Precondition: only a SkuSubscription is accepted, and any other Subscription makes this
        // cast throw ClassCastException.
        subscription as Subscription.SkuSubscription
        return BillingFlowParams.newBuilder()
            .setSkuDetails(subscription.toSkuDetails())
            .b(userIdentifier)
            .build()
    }

    override suspend fun querySubscriptionDetails(purchaseIds: List<String>) =
        SkuDetailsParams.newBuilder()
            .setType("subs")
            .setSkusList(purchaseIds)
            .build().let { params ->
                f_2.h(billingClientProvider.invoke(), params).let { result ->
                    result.b()?.map { it.toSkuSubscription() } to result.a()
                }
            }

}
