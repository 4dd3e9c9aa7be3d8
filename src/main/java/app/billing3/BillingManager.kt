/*
 * Wraps a Play Billing client and a BillingRepository behind PlayConnect, building each lazily on
 * first use and caching it. connect suspends until the client's setup callback reports success or
 * a BillingException, and disconnect ends the connection and clears the cached client so a later
 * call builds a new one. A Mutex makes connect, disconnect and launchBillingFlow run one at a
 * time, while synchronized blocks guard the lazy creation. Purchase updates from the client are
 * wrapped as PurchaseResult and sent into purchaseChannel, the same channel handed to the
 * repository.
 */
package app.billing3

import android.app.Activity
import android.app.Application
import app.billing.subscription.Subscription as ProductDetails
import app.billing2.BillingRepository
import app.billing2.PlayConnect
import app.billing2.isError
import app.config.AppScopes
import app.errors.BillingException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import app.logging.Logger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BillingManager(
    private val application: Application,
    private val purchaseChannel: Channel<PurchaseResult> = Channel()
) : PlayConnect {

    private var billingDelegate: BillingRepository? = null

    private var billingClient: BillingClient? = null

    private val mutex = Mutex()

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult: BillingResult,
        purchaseList: MutableList<Purchase>? ->
        onPurchasesUpdated(billingResult, purchaseList)
    }

    /**
     * An already ready client is only logged, so startConnection is not called twice. Otherwise
     * the coroutine stays suspended until BillingSetupListener resumes it. Holding the mutex keeps
     * disconnect from clearing the client while setup is still pending.
     */
    override suspend fun connect() = mutex.withLock {
        Logger.debug("connect: billingClientInstance ${getBillingClient()}")

        val clientAlreadyConnected = getBillingClient().isReady

        if (clientAlreadyConnected) {
            Logger.warn("connect: BillingClient is already connected")
        } else {
            val result: Unit = suspendCancellableCoroutine { continuation ->
                getBillingClient().startConnection(BillingSetupListener(continuation))

                // Cancelling the caller only logs here, and the connection that was started keeps
                // running.
                continuation.invokeOnCancellation { cause -> ConnectCancelHandler.logCancellation(cause) }
            }

            result
        }
    }

    override suspend fun disconnect() = mutex.withLock {
        Logger.debug("disconnect: billingClientInstance ${getBillingClient()}")
        billingClient?.endConnection()
        // Clearing the field makes the next getBillingClient build and cache a new client instead
        // of handing back the ended one.
        billingClient = null
    }

    /**
     * Unlike launchBillingFlow, this runs without taking the mutex.
     */
    override suspend fun queryProductDetails(skuList: List<String>) = getBillingDelegate().getSubscriptionDetails2(skuList)

    override suspend fun launchBillingFlow(
        activity: Activity,
        product: ProductDetails,
        selectedOfferId: String
    ) = mutex.withLock {
        getBillingDelegate().launchBillingFlow(activity, product, selectedOfferId)
    }

    override suspend fun queryPurchases(): List<Purchase> {
        return getBillingDelegate().getActiveSubscriptions()
    }

    /**
     * Both lazy getters lock on this, so callers racing to build a client all get the same cached
     * instance. The listener sends every purchase update to onPurchasesUpdated.
     */
    fun getBillingClient() = synchronized(this) {
        billingClient ?: BillingClient
            .newBuilder(application)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build().also { billingClient = it }
    }

    fun getBillingDelegate() = synchronized(this) {
        billingDelegate ?: BillingRepository.create(
            purchaseChannel = purchaseChannel,
            billingClientProvider = ::getBillingClient
        ).also { delegate -> billingDelegate = delegate }
    }

    private inner class BillingSetupListener(private val continuation: CancellableContinuation<Unit>) :
        BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            // Each callback checks isCompleted because resuming a continuation that is already
            // resumed or cancelled throws IllegalStateException.
            if (continuation.isCompleted) return
            Logger.debug("connect:onBillingServiceDisconnected billingClientInstance [${getBillingClient()}]")
            // A disconnect before setup finishes makes the pending connect throw.
            continuation.resumeWithException(BillingException.serviceDisconnectedInternally())
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            Logger.debug("connect:onBillingSetupFinished billingClientInstance[${getBillingClient()}] billingResult[$billingResult]")

            if (continuation.isCompleted) return

            // An error result fails connect with an exception built from that result. Any other
            // result resumes with Unit.
            if (billingResult.isError()) {
                val error = BillingException.from(billingResult)
                Logger.error(error, "onBillingSetupFinished: Error")
                continuation.resumeWithException(error)
            } else {
                Logger.debug("onBillingSetupFinished: BillingClient Connected")
                continuation.resume(Unit)
            }
        }
    }

    private object ConnectCancelHandler {
        fun logCancellation(cause: Throwable?) {
            Logger.error("onBillingSetupFinished: BillingClient Cancellation")
        }
    }

    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: List<Purchase>?
    ) {
        // Sending happens in a coroutine because the listener callback cannot suspend. With the
        // default rendezvous Channel, send waits until a receiver takes the value.
        AppScopes.scope.launch {

            // A null purchase list becomes an empty list, so the PurchaseResult list is never
            // null.
            val purchaseResult = purchaseList
                .orEmpty()
                .let { billingResult to it }

            purchaseChannel.send(
                PurchaseResult(billingResult = purchaseResult.first,
                    purchaseList = purchaseResult.second)
            )

            Logger.debug("onPurchasesUpdated() called with: purchaseList = [$billingResult], purchaseList = [$purchaseList]")
        }
    }

    data class PurchaseResult(
        val billingResult: BillingResult,
        val purchaseList: List<Purchase>,
    )
}
