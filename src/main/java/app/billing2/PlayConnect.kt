package app.billing2

import android.app.Activity
import app.billing.subscription.ActivePurchase
import app.billing.subscription.Subscription
import com.android.billingclient.api.Purchase

/** The Play Store side of billing, as PlayBillingRepository uses it (implemented by app.billing3.BillingManager). */
interface PlayConnect {
    suspend fun connect()

    suspend fun disconnect()

    suspend fun queryProductDetails(skuList: List<String>): List<Subscription>

    suspend fun launchBillingFlow(activity: Activity, product: Subscription, selectedOfferId: String): ActivePurchase

    /**
     * Returns Play's own Purchase objects, not ActivePurchase like launchBillingFlow.
     */
    suspend fun queryPurchases(): List<Purchase>
}

/** Makes the [PlayConnect] PlayBillingRepository.getOrCreate starts with. */
fun interface PlayConnectProvider {
    /**
     * A fun interface, so a lambda returning a PlayConnect can serve as one.
     */
    fun create(): PlayConnect
}
