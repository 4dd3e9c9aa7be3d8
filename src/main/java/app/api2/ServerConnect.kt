package app.api2

import app.billing.subscription.ActivePurchase
import app.billing.subscription.SubscriptionStatus

/** The billing server's calls, as PlayBillingRepository makes them (implemented by app.billing4.SubscriptionRepository). */
interface ServerConnect {
    suspend fun requestProductIds(): List<String>

    /**
     * The server's Long answer is returned to the caller unchanged, here and by restorePurchase.
     */
    suspend fun postPurchaseReceipt(purchase: ActivePurchase): Long

    suspend fun getSubscriptionStatus(): SubscriptionStatus

    suspend fun restorePurchase(purchase: ActivePurchase): Long

    suspend fun requestBillingUrl(): String

    suspend fun sendConsentTrail(consent: String)
}
