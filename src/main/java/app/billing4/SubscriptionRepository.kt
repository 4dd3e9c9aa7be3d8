/*
 * Talks to the subscription billing server for one product type. It fetches product ids,
 * subscription status and a billing URL, posts or restores purchase receipts, and submits consent
 * codes. Every public call builds a fresh token and calls ApiService inside runCatching. The
 * Result then goes through mapAndReportError, which returns the value or turns the failure into
 * one of a few error kinds, logs it and throws it. No state is kept between calls beyond the
 * constructor arguments, so the calls need no particular order.
 */
package app.billing4

import retrofit2.HttpException as m_2
import app.api2.ServerConnect
import app.api2.toDate
import app.api2.toServerError
import app.billing.subscription.ActivePurchase
import app.billing.subscription.ProductType
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionStatus
import app.config.UserIdentifiersProvider
import app.config.retryResultPrimary
import app.errors.MessageException
import app.logging.Logger
import kotlinx.coroutines.TimeoutCancellationException as X0_2
import java.io.IOException
import java.util.concurrent.CancellationException
import jp.ellanix.client.errors.ServerError
import jp.ellanix.client.server.api.ApiService

class SubscriptionRepository(
    private val productType: ProductType,
    private val apiService: ApiService,
    private val userIdentifiersProvider: UserIdentifiersProvider
) : ServerConnect {
    /**
     * 未取得の場合は、サーバーエラー、サーバーから取得できったら返却
     */
    override suspend fun requestProductIds(): List<String> {
        Logger.d("requestProductIds() called")
        // runCatching catches every Throwable, so a failure inside fetchToken or a coroutine
        // cancellation also reaches mapAndReportError instead of propagating directly.
        return runCatching {
            val ids = mutableListOf<String>()

            val productType = productType.apiName()
            val token = fetchToken()

            val response = apiService.getUserStatus(productType, token)
            // The response's ids are added to a new list, so the caller gets a list separate from
            // the response object.
            ids.addAll(response.productIds)
            ids
        }.let {
            it.mapAndReportError(ProductIdsErrorLogger)
        }
    }

    override suspend fun postPurchaseReceipt(purchase: ActivePurchase): Long {
        return runCatching {
            val json = purchase.json
            val signature = purchase.signature
            val request = ApiService.SubscriptionRequest(
                productType = productType.apiName(),
                receipt = json,
                signature = signature
            )

            val token = fetchToken()
            val response = apiService.purchaseSubscription(token, request)
            Logger.d("postPurchaseReceipt: SubscriptionResponse($response)")

            checkProductIncluded(purchase, response)
            // The Long is the server's expiryTime passed through unchanged, while
            // getSubscriptionStatus converts the same kind of field with toDate.
            response.expiryTime
        }.let {
            it.mapAndReportError(PostPurchaseErrorLogger)
        }
    }

    override suspend fun getSubscriptionStatus(): SubscriptionStatus {
        Logger.d("requestSubscriptionStatus() called")
        return runCatching {
            val productType = productType.apiName()
            val token = fetchToken()

            val response = apiService.getSubscriptionStatus(productType, token)
            // The raw status string goes through SubscriptionState.fromName and the expiry through
            // toDate. A throw from either is caught by runCatching and mapped like any other
            // failure.
            SubscriptionStatus(
                status = SubscriptionState.fromName(response.status),
                expiryTime = response.expiryTime.toDate()
            )
        }.let {
            it.mapAndReportError(SubscriptionStatusErrorLogger)
        }
    }

    override suspend fun restorePurchase(purchase: ActivePurchase): Long {
        Logger.d("restorePurchase() called")
        return runCatching {
            val json = purchase.json
            val signature = purchase.signature
            val request = ApiService.SubscriptionRequest(
                productType = productType.apiName(),
                receipt = json,
                signature = signature
            )

            val token = fetchToken()
            val response = apiService.restoreSubscription(token, request)
            Logger.d("restorePurchase: SubscriptionResponse($response)")

            checkProductIncluded(purchase, response)
            response.expiryTime
        }.let {
            it.mapAndReportError(RestorePurchaseErrorLogger)
        }
    }

    override suspend fun requestBillingUrl(): String {
        Logger.d("requestBillingUrl() called")
        return runCatching {
            val token = fetchToken()
            val productType = productType.apiName()

            val response = apiService.getBillingUrl(token, productType)
            response.billingUrl
        }.let {
            it.mapAndReportError(BillingUrlErrorLogger)
        }
    }

    override suspend fun sendConsentTrail(consent: String) {
        Logger.d("sendConsentTrail() called")
        // The Result still passes through mapAndReportError so failures are logged and thrown, and
        // the Unit value from a successful call is discarded.
        runCatching {
            val request = ApiService.ConsentRequest(
                productType = productType.apiName(),
                consentTrailPresetCode = consent
            )
            val token = fetchToken()

            apiService.submitConsents(token, request)
        }.let {
            it.mapAndReportError(ConsentErrorLogger)
        }
    }

    // The result of the check is currently ignored.
    private fun checkProductIncluded(
        activePurchase: ActivePurchase,
        response: ApiService.SubscriptionResponse
    ) {
        activePurchase.productIds.contains(response.productId)
    }

    /**
     * A new token is requested on every call and prefixed with "Token " to form the string passed
     * as the token argument of each ApiService method.
     */
    private suspend fun fetchToken(): String =
        "Token ${retryResultPrimary(userIdentifiersProvider)}"

    /**
     * Success returns the wrapped value. On failure, MessageException and X0_2 pass through
     * unchanged, IOException and CancellationException become a NetworkConnectionError carrying
     * the original message, and m_2 is converted with toServerError. Anything else is wrapped in
     * an IllegalStateException that keeps the original as its cause. The logger sees the mapped
     * error, not the original, and that same error is thrown.
     */
    private fun <T> Result<T>.mapAndReportError(
        errorLogger: (Throwable) -> Unit
    ): T = fold(
        onSuccess = { value -> value },
        onFailure = {
            val builtinError = when (it) {
                is MessageException, is X0_2 -> it
                is IOException, is CancellationException ->
                    ServerError.NetworkConnectionError(it.message)

                is m_2 -> it.toServerError()
                else -> IllegalStateException(
                    "Unknown Error Found ${it::class.java.name} : Not Handled!!",
                    it
                )
            }
            errorLogger(builtinError)
            throw builtinError
        }
    )

    /**
     * Each logger object implements (Throwable) -> Unit so it can be handed straight to
     * mapAndReportError. It logs the already mapped error together with its message behind a fixed
     * text prefix.
     */
    object ProductIdsErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.e(throwable, "requestProductIds: " + throwable.message)
        }
    }

    object PostPurchaseErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.e(throwable, "requestProductIds: " + throwable.message)
        }
    }

    object SubscriptionStatusErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.e(throwable, "getSubscriptionStatus: " + throwable.message)
        }
    }

    object RestorePurchaseErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.e(throwable, "requestProductIds: " + throwable.message)
        }
    }

    object BillingUrlErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.e(throwable, "requestBillingUrl: " + throwable.message)
        }
    }

    object ConsentErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.e(throwable, "sendConsentTrail: " + throwable.message)
        }
    }
}
