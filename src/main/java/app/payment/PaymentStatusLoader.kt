/*
 * Builds a one-shot flow that loads the subscription state and payment history URL from the
 * billing server. It maps them to a single payment status value, with the history URL attached to
 * every result.
 */
package app.payment

import app.session.AyaAccessTokenCallback
import app.billing.PlayBillingRepository
import app.billing.subscription.SubscriptionState
import app.logging.Logger
import app.network.retry.handleServerError
import billing.SubscriptionState as PaymentStatus
import jp.ellanix.client.errors.ServerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PaymentStatusLoader(
    private val paymentsClient: PlayBillingRepository,
    private val ayaAccessTokenInvalidCallback: AyaAccessTokenCallback,
) {
    /**
     * 課金状態のFlowを構築する
     */
    fun createStatusFlow(): Flow<PaymentStatus> {
        return flow {
            // A not-found subscription is reported and becomes null instead of ending the flow.
            val iabStatus = try {
                handleServerError(paymentsClient, ayaAccessTokenInvalidCallback) {
                    it.fetchServerPurchases()
                }
            } catch (e: ServerError.IabSubscriptionNotFoundError) {
                null.also {
                    Logger.errorReporter.report(e)
                }
            }

            val paymentHistoryUrl = handleServerError(paymentsClient, ayaAccessTokenInvalidCallback) {
                it.fetchServerHistory()
            }

            // Branches are tried in order, so a state in recoveryStatuses is reported as
            // subscribed even if it also matches a later case; a null status reaches OtherState
            // unless recoveryStatuses holds null.
            emit(
                iabStatus?.status.let { state ->
                    when (state) {
                        in PaymentStatus.recoveryStatuses -> {
                            PaymentStatus.IabSubscribed(billingUrl = paymentHistoryUrl)
                        }

                        SubscriptionState.ON_HOLD -> {
                            PaymentStatus.PaymentIssueState.OnHold(billingUrl = paymentHistoryUrl)
                        }

                        SubscriptionState.IN_GRACE_PERIOD -> {
                            PaymentStatus.PaymentIssueState.InGracePeriod(billingUrl = paymentHistoryUrl)
                        }

                        SubscriptionState.CANCELED -> {
                            // The !! holds here because CANCELED can only match when iabStatus and
                            // its status are non-null.
                            PaymentStatus.Cancelled(billingUrl = paymentHistoryUrl, expiryDate = iabStatus!!.expiryTime)
                        }

                        else -> {
                            PaymentStatus.OtherState(billingUrl = paymentHistoryUrl)
                        }
                    }
                }
            )
        }
    }
}
