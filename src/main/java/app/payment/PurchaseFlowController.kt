/*
 * Runs a paid purchase as a cold Flow in two steps: it fetches the server's product list, then
 * starts the purchase for the first product with a consent trail chosen by the upsell flag, and
 * emits the single result. Both steps go through handleServerError with the same repository and
 * token callback. Every failure is logged and rethrown as an IabError whose title and message
 * codes are picked by a mapper specific to the step that failed.
 */
package app.payment

import android.app.Activity
import app.session.AyaAccessTokenCallback
import billing.IABError as IabError
import billing.ResultCode
import jp.ellanix.client.errors.ServerError
import jp.ellanix.tara.core.schema.aya.ConsentTrailPresetCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.logging.Logger
import app.billing.PlayBillingRepository
import app.network.retry.handleServerError
import app.billing.subscription.PurchaseResult

class PurchaseFlowController(
    private val paymentsClient: PlayBillingRepository,
    private val ayaAccessTokenInvalidCallback: AyaAccessTokenCallback
) {
    /**
     * Nothing runs until the returned flow is collected, and each collection repeats both server
     * calls. The activity is used only by the purchase step.
     */
    fun startPurchaseFlow(
        activity: Activity, isUpsell: Boolean
    ): Flow<PurchaseResult> {
        return flow {
            val products = try {
                handleServerError(paymentsClient, ayaAccessTokenInvalidCallback) {
                    it.fetchServerProducts()
                }
            } catch (e: ServerError) {
                Logger.report(e)
                // ServerError is caught before Throwable so that its subtypes reach
                // handleQueryError, which holds the mapping for the product fetch.
                throw handleQueryError(e)
            } catch (t: Throwable) {
                Logger.report(t)
                // Any other failure, such as an unexpected runtime exception, gets the generic
                // title and message.
                throw IabError(t, ResultCode.GENERIC_TITLE, ResultCode.GENERIC_MESSAGE)
            }

            // The upsell flag only changes which consent trail preset value is sent with the
            // purchase.
            val trail = if (isUpsell) {
                ConsentTrailPresetCode.TARA_ANDROID_REGISTRATION_UPSELL.value
            } else {
                ConsentTrailPresetCode.TARA_ANDROID_REGISTRATION_PAID_ACCOUNTS.value
            }

            val purchase = try {
                handleServerError(paymentsClient, ayaAccessTokenInvalidCallback) {
                    // Only the first product is bought, and first() throws NoSuchElementException
                    // on an empty list.
                    it.queryPurchaseWithRetry(activity, products.first(), trail)
                }
            } catch (e: ServerError) {
                Logger.report(e)
                // The purchase step uses its own mapper, so a type listed only in the fetch
                // mapper, such as NotTocUserError, falls to the generic pair here.
                throw handlePurchaseError(e)
            } catch (t: Throwable) {
                Logger.report(t)
                throw IabError(t, ResultCode.GENERIC_TITLE, ResultCode.GENERIC_MESSAGE)
            }
            // The flow emits exactly once; on failure nothing is emitted and the IabError reaches
            // the collector instead.
            emit(purchase)
        }
    }

    /**
     * Signature, product and external-account errors share the generic pair with the else branch.
     */
    private fun handlePurchaseError(e: ServerError): IabError {
        val (titleId, messageId) = when (e) {
            is ServerError.MissingParameterError ->
                ResultCode.MISSING_PARAMETER_TITLE to
                ResultCode.MISSING_PARAMETER_MESSAGE

            is ServerError.PaymentAlreadyExistsError ->
                ResultCode.PAYMENT_EXISTS_TITLE to ResultCode.PAYMENT_EXISTS_MESSAGE

            is ServerError.InvalidSignatureError ->
                ResultCode.GENERIC_TITLE to ResultCode.GENERIC_MESSAGE

            is ServerError.InvalidProductError ->
                ResultCode.GENERIC_TITLE to ResultCode.GENERIC_MESSAGE

            is ServerError.InvalidExternalAccountError ->
                ResultCode.GENERIC_TITLE to ResultCode.GENERIC_MESSAGE

            is ServerError.UnknownError -> when (e.isRetryable) {
                // For example, an UnknownError with isRetryable = true yields RETRYABLE_TITLE and
                // RETRYABLE_MESSAGE, while false yields the generic pair.
                true -> ResultCode.RETRYABLE_TITLE to ResultCode.RETRYABLE_MESSAGE
                false -> ResultCode.GENERIC_TITLE to ResultCode.GENERIC_MESSAGE
            }

            is ServerError.NetworkConnectionError ->
                ResultCode.NETWORK_TITLE to ResultCode.NETWORK_MESSAGE

            else -> ResultCode.GENERIC_TITLE to ResultCode.GENERIC_MESSAGE
        }
        return IabError(
            e,
            errorTitleRes = titleId,
            errorMessageRes = messageId,
        )
    }

    /**
     * CoachingPaymentExistsError reuses the NOT_TOC pair, and LearnerNotFoundError gets the
     * generic one.
     */
    private fun handleQueryError(e: ServerError): IabError {
        val (titleId, messageId) = when (e) {
            is ServerError.LearnerNotFoundError ->
                ResultCode.GENERIC_TITLE to
                ResultCode.GENERIC_MESSAGE

            is ServerError.PaymentAlreadyExistsError ->
                ResultCode.PAYMENT_EXISTS_TITLE to
                ResultCode.PAYMENT_EXISTS_MESSAGE

            is ServerError.NotTocUserError ->
                ResultCode.NOT_TOC_TITLE to ResultCode.NOT_TOC_MESSAGE

            is ServerError.PendingPaymentExistsError ->
                ResultCode.PENDING_TITLE to ResultCode.PENDING_MESSAGE

            is ServerError.CoachingPaymentExistsError ->
                ResultCode.NOT_TOC_TITLE to ResultCode.NOT_TOC_MESSAGE

            is ServerError.NetworkConnectionError ->
                ResultCode.NETWORK_TITLE to ResultCode.NETWORK_MESSAGE

            is ServerError.AvailableIapOrderExistsError ->
                ResultCode.IAP_EXISTS_TITLE to ResultCode.IAP_EXISTS_MESSAGE

            is ServerError.AvailableOtherPackageIabOrderExistsError ->
                ResultCode.OTHER_PACKAGE_TITLE to ResultCode.OTHER_PACKAGE_MESSAGE

            else -> ResultCode.GENERIC_TITLE to ResultCode.GENERIC_MESSAGE
        }

        return IabError(
            e,
            errorTitleRes = titleId,
            errorMessageRes = messageId,
        )
    }
}
