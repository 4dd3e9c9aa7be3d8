/*
 * Coordinates Google Play billing with a backend subscription server: it launches purchase flows,
 * restores purchases, looks up products and reports results to the server. One instance is built
 * lazily by getOrCreate and registers itself as a lifecycle observer. It connects to Play on start
 * and disconnects on destroy. Methods that touch Play first call tryConnectWithRetry, and server
 * calls go through executeAndRetryRequest, whose per-attempt timeout grows with each try. Receipt
 * posting and restore requests run in the app scope's context with a timeout of at least 20
 * seconds.
 */
package app.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.api2.ServerConnect
import app.api2.ServiceConfig
import app.api2.toDate
import app.billing.subscription.ActivePurchase
import app.billing.subscription.PurchaseResult
import app.billing.subscription.Subscription
import app.billing.subscription.SubscriptionStatus
import app.billing.subscription.toActivePurchase
import app.billing2.PlayConnect
import app.billing2.PlayConnectProvider
import app.billing3.BillingManager
import app.billing4.SubscriptionRepository
import app.config.AppScopes
import app.config.HttpLoggingConfig
import app.config.RetryConfig
import app.config.UserIdentifiersProvider
import app.config.retryResultSecondary as resolveAccountId
import app.errors.BillingException
import app.network.ApiServiceFactory
import app.paths.withTrailingSlash
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.concurrent.TimeoutException
import jp.ellanix.client.errors.ServerError
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * The constructor is private, so instances come only from getOrCreate.
 */
class PlayBillingRepository private constructor(
    private val playConnect: PlayConnect,
    private val serverConnect: ServerConnect,
    private val userIdentifiers: UserIdentifiersProvider,
    private val retryConfig: RetryConfig
) : LifecycleObserver {

    init {
        // Registration is posted to the main dispatcher, so it runs after construction returns,
        // and lifecycle callbacks can only arrive once it has run.
        AppScopes.scope.launch(Dispatchers.Main) {
            AppScopes.registry.register(this@PlayBillingRepository)
        }
    }

    /**
     * The steps run in a fixed order: send the consent trail for orderId, connect to Play, launch
     * the billing flow, then post the receipt. If the consent call fails after its retries, the
     * billing flow is never shown.
     */
    suspend fun queryPurchaseWithRetry(
        activity: Activity,
        item: Subscription,
        orderId: String
    ): PurchaseResult {
        serverConnect.executeAndRetryRequest(retryConfig) {
            sendConsentTrail(orderId)
        }
        playConnect.tryConnectWithRetry(retryConfig)
        val purchase = playConnect.launchBillingFlow(
            activity,
            item,
            resolveAccountId(userIdentifiers)
        )
        // The receipt is posted under the app-wide scope's context rather than the caller's.
        return withContext(AppScopes.scope.coroutineContext) {
            val currentConfig = this@PlayBillingRepository.retryConfig
            val executionResult = serverConnect.executeAndRetryRequest(
                if (currentConfig.duration >= 20.seconds) {
                    currentConfig
                } else {
                    currentConfig.copy(duration = 20.seconds)
                }
            ) {
                postPurchaseReceipt(purchase)
            }
            PurchaseResult(purchase, executionResult.toDate())
        }
    }

    /**
     * Maps each purchase Play reports to an ActivePurchase, and returns an empty list when there
     * are none.
     */
    suspend fun queryPurchases(): List<ActivePurchase> {
        playConnect.tryConnectWithRetry(retryConfig)
        // Only timeouts and ServerError are retried here, so any other exception from Play
        // propagates on the first failure.
        return playConnect.executeAndRetryRequest(retryConfig) {
            playConnect.queryPurchases()
        }.map(Purchase::toActivePurchase)
    }

    suspend fun fetchServerProducts(): List<Subscription> {
        // The server supplies the product ids, and Play then resolves them to product details.
        val purchases = serverConnect.executeAndRetryRequest(retryConfig) {
            requestProductIds()
        }
        playConnect.tryConnectWithRetry(retryConfig)
        val details = playConnect.queryProductDetails(purchases)
        // If Play knows none of the server's ids, this is an error rather than an empty result.
        if (details.isEmpty()) {
            throw BillingException.NoSkusFoundException("Cannot find $purchases returned by server on PlayStore.")
        }
        return details
    }

    /**
     * This is a server-only call and needs no Play connection.
     */
    suspend fun fetchServerHistory(): String {
        return serverConnect.executeAndRetryRequest(retryConfig) {
            requestBillingUrl()
        }
    }

    suspend fun fetchServerPurchases(): SubscriptionStatus {
        return serverConnect.executeAndRetryRequest(retryConfig) {
            getSubscriptionStatus()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        // Connection failures are swallowed here. Later calls still connect through
        // tryConnectWithRetry.
        AppScopes.scope.launch {
            runCatching { playConnect.connect() }
        }
    }

    /**
     * Although named onStop, this runs on ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onStop() {
        AppScopes.scope.launch {
            runCatching { playConnect.disconnect() }
        }
    }

    suspend fun queryActivePurchase(): PurchaseResult {
        playConnect.tryConnectWithRetry(retryConfig)
        // Unlike queryPurchases() above, this Play query is not wrapped in the retry helper.
        val purchases = playConnect.queryPurchases()
        // Restoring needs exactly one purchase: zero throws NoActivePurchaseException, and two or
        // more throw TooManySkusException.
        val purchase = when {
            purchases.isEmpty() -> throw BillingException.NoActivePurchaseException()
            purchases.size > 1 -> throw BillingException.TooManySkusException()
            else -> purchases.first().toActivePurchase()
        }
        return withContext(AppScopes.scope.coroutineContext) {
            val executionResult = serverConnect.executeAndRetryRequest(
                if (retryConfig.duration >= 20.seconds) {
                    retryConfig
                } else {
                    retryConfig.copy(duration = 20.seconds)
                }
            ) {
                // Here `this` is the ServerConnect receiver of the retry block.
                this.restorePurchase(purchase)
            }
            val purchaseDate = executionResult.toDate()
            // Play is queried again after the restore and the first purchase is taken. If that
            // list is empty, first() throws NoSuchElementException.
            val activePurchases = this@PlayBillingRepository.queryPurchases()
            PurchaseResult(activePurchases.first(), purchaseDate)
        }
    }

    companion object {

        /**
         * The field is volatile so the unlocked read in getOrCreate sees a fully published
         * instance.
         */
        @Volatile
        private var instance: PlayBillingRepository? = null

        fun getOrCreate(
            application: Application,
            serverConnectProvider: ServiceConfig,
            playConnectProvider: PlayConnectProvider = PlayConnectProvider {
                BillingManager(application)
            },
            userIdentifiersProvider: UserIdentifiersProvider,
            httpLoggingConfig: HttpLoggingConfig = HttpLoggingConfig(),
            retryConfig: RetryConfig = RetryConfig()
        ): PlayBillingRepository {
            // This is double-checked locking: a fast path without the lock, then a recheck inside
            // it. Once an instance exists, the arguments of later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: when (serverConnectProvider) {
                    is ServiceConfig.Custom -> {
                        // The base URL is forced to end with a slash before the request service is
                        // built.
                        val requestService = ApiServiceFactory.create(
                            serverConnectProvider.baseUrl.withTrailingSlash(),
                            httpLoggingConfig,
                            serverConnectProvider.httpHeaders
                        )
                        val billingManager = SubscriptionRepository(
                            serverConnectProvider.productType,
                            requestService,
                            userIdentifiersProvider
                        )
                        PlayBillingRepository(
                            playConnectProvider.create(),
                            billingManager,
                            userIdentifiersProvider,
                            retryConfig
                        ).also {
                            // The instance is published only after it has been fully constructed.
                            instance = it
                        }
                    }
                }
            }
        }
    }
}

/**
 * Runs [block] with a timeout that grows with each attempt, retrying on timeouts and on
 * retryable server errors. Throws the last server error, or a timeout error if none occurred.
 */
private suspend inline fun <S, T> S.executeAndRetryRequest(
    retryConfig: RetryConfig,
    crossinline block: suspend S.() -> T
): T {
    // Attempt n gets a timeout of duration × n, so 20s with 3 attempts gives 20s, 40s and 60s.
    // There is no delay between attempts. A non-retryable ServerError is thrown at once, and other
    // exception types propagate unchanged.
    var lastError: ServerError? = null
    for (attempt in 1..retryConfig.attempts) {
        try {
            return withTimeout(retryConfig.duration * attempt) {
                this@executeAndRetryRequest.block()
            }
        } catch (timeout: TimeoutCancellationException) {
            // retried with a longer timeout
        } catch (error: ServerError) {
            if (!error.isRetryable) {
                throw error
            }
            lastError = error
        }
    }
    // The last retryable server error wins even if later attempts only timed out. If attempts is
    // zero or less, the loop never runs and this network error is thrown.
    throw lastError ?: ServerError.NetworkConnectionError("Timeout for running block.").apply {
        initCause(
            TimeoutException(
                "Failed to execute block ${retryConfig.attempts} times in timeframe of ${retryConfig.duration}"
            )
        )
    }
}

/**
 * Connects to Play billing, retrying while the connection fails with one of the transient
 * billing errors; any other error, or the error of the last attempt, is thrown.
 */
private suspend fun PlayConnect.tryConnectWithRetry(retryConfig: RetryConfig) {
    // Classes are compared exactly, so subclasses of these two exceptions are not retried.
    val retriedErrors: List<KClass<out Throwable>> = listOf(
        BillingException.ServiceDisconnectedException::class,
        BillingException.ServiceUnavailableException::class
    )
    for (attempt in 1..retryConfig.attempts) {
        try {
            connect()
            return
        } catch (error: Throwable) {
            // The last attempt rethrows even a retryable error. If attempts is zero or less, the
            // function returns without calling connect.
            if (error::class !in retriedErrors || attempt == retryConfig.attempts) {
                throw error
            }
        }
    }
}
