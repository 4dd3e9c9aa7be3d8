/*
 * Supplies the subscription-specific queries and purchase parameters that the base billing
 * repository calls. It fetches a new billing client from the provider on every call. Both queries
 * ask only for product type "subs". Their raw results go back to the base class, which turns an
 * error result or a null details list into a BillingException. Purchase parameters are built from
 * a ProductSubscription that the details query produced, and the first offer token is used when
 * one exists.
 */
package app.billing2

import app.billing.subscription.Subscription
import app.billing.subscription.toProductSubscription
import app.billing3.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.channels.Channel

class SubscriptionBillingRepository(
    purchaseChannel: Channel<BillingManager.PurchaseResult>,
    private val billingClientProvider: () -> BillingClient
) : BillingRepository(purchaseChannel = purchaseChannel,  billingClientProvider = billingClientProvider) {

    /**
     * The destructuring cast throws ClassCastException for any Subscription that is not a
     * ProductSubscription, so callers must pass objects that came from querySubscriptionDetails.
     */
    override fun buildBillingFlowParams(
        subscription: Subscription,
        userIdentifier: String
    ): BillingFlowParams {
        // Only subscriptions are supported: the product is assumed to be a subscription.
        val (productDetailsList) = subscription as Subscription.ProductSubscription
        val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList)

        // Use the offer token of the first subscription offer, if there is one.
        productDetailsList.subscriptionOfferDetails
            ?.first()
            ?.offerToken
            ?.let {
                builder.setOfferToken(it)
            }

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(builder.build()))
            .b(userIdentifier)
            .build()
    }



    override suspend fun queryActivePurchases(): PurchasesResult {
        val params = QueryPurchasesParams.newBuilder().setProductType("subs").build()
        return billingClientProvider().queryPurchasesAsync(params)
    }

    override suspend fun querySubscriptionDetails(skuList: List<String>): Pair<List<Subscription.ProductSubscription>?,
            BillingResult> {
        // Each SKU becomes its own "subs" product entry, so ["a", "b"] is sent as one query for
        // two products.
        val productList = skuList.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType("subs")
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val (result, querySubscriptionDetailsResult) = billingClientProvider().queryProductDetails(params)
        // A null details list stays null, which makes the base class throw NoSkusFoundException. A
        // non-null list is mapped one to one.
        val productSubscriptionList = querySubscriptionDetailsResult
            ?.map { productDetails -> productDetails.toProductSubscription() }

        return Pair(productSubscriptionList, result)
    }
}
