/*
 * Restores an existing purchase as a cold Flow that asks the repository for the active purchase
 * through handleServerError and emits it once. Failures are logged and rethrown as an IabError.
 * Only a network error gets its own text; every other failure gets the restore title and message.
 */
package app.payment

import app.session.AyaAccessTokenCallback
import billing.IABError as IabError
import billing.ResultCode
import jp.ellanix.client.errors.ServerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.logging.Logger
import app.billing.PlayBillingRepository
import app.network.retry.handleServerError
import app.billing.subscription.PurchaseResult

class RestoreFlowController(
    private val paymentsClient: PlayBillingRepository,
    private val ayaAccessTokenInvalidCallback: AyaAccessTokenCallback
) {

    fun startRestoreFlow(): Flow<PurchaseResult> {
        return flow {
            val result = try {
                handleServerError(paymentsClient, ayaAccessTokenInvalidCallback) {
                    it.queryActivePurchase()
                }
            } catch (e: ServerError) {
                Logger.report(e)
                throw handleRestoreError(e)
            } catch (t: Throwable) {
                Logger.report(t)
                // Failures that are not ServerErrors also use the restore pair, whereas the
                // purchase flow falls back to generic text.
                throw IabError(t, ResultCode.RESTORE_TITLE, ResultCode.RESTORE_MESSAGE)
            }

            emit(result)
        }
    }

    /**
     * NetworkConnectionError maps to the network pair, and any other ServerError maps to the
     * restore pair.
     */
    private fun handleRestoreError(e: ServerError): IabError {
        val (titleId, messageId) = when (e) {
            is ServerError.NetworkConnectionError -> {
                ResultCode.NETWORK_TITLE to ResultCode.NETWORK_MESSAGE
            }

            else -> ResultCode.RESTORE_TITLE to ResultCode.RESTORE_MESSAGE
        }

        return IabError(e, errorTitleRes = titleId, errorMessageRes = messageId)
    }
}
