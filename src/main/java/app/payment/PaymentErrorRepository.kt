/*
 * Decides, at most once per calendar day, whether a payment-problem dialog should be shown.
 * createPaymentErrorFlow reads the last-shown timestamp from preferences and skips the server when
 * it falls on today. Otherwise it turns an on-hold or grace-period state into an Intent that opens
 * the payment history URL. The timestamp is saved only when such an Intent is produced, so an
 * unusable result leaves the next collection free to check again.
 */
package app.payment

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.webkit.URLUtil
import app.session.AyaAccessTokenCallback
import app.billing.PlayBillingRepository
import app.billing.subscription.SubscriptionState
import app.logging.Logger
import app.network.retry.handleServerError
import billing.SubscriptionState as PaymentStatus
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import jp.ellanix.client.errors.ServerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class PaymentErrorRepository(
    private val paymentsClient: PlayBillingRepository,
    private val preferencesStore: UserPreferencesRepository,
    private val ayaAccessTokenInvalidCallback: AyaAccessTokenCallback,
) {
    /** ダイアログを表示すべき情報を持つクラス */
    data class ShowIabPaymentError(
        val nextScreenIntent: Intent,
    )

    /** 前回ダイアログを表示した日時 */
    private suspend fun readLastCheckedAt(): Long {
        /**
         * With nothing stored, the default 0L (the epoch) is not today, so the flow goes on to the
         * server check.
         */
        return preferencesStore.observe(PrefKey.PaymentErrorDialogLastShownMillisKey, default = 0L).first()
    }

    /** 今回ダイアログを表示した日時 */
    suspend fun saveLastCheckedAt() {
        preferencesStore.update(PrefKey.PaymentErrorDialogLastShownMillisKey, System.currentTimeMillis())
    }

    /** HTTP/HTTPSスキームかどうか */
    private fun isWebUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // Returns true only for http or https strings that Uri.parse accepts without throwing.
        return (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) &&
            try {
                Uri.parse(url)
                true
            } catch (e: Exception) {
                false
            }
    }

    /**
     * 支払状態を確認してエラーを返す
     *
     * @return not null ダイアログが必要
     * @return null ダイアログが不要
     */
    private suspend fun fetchErrorFromServer(): PaymentStatus.PaymentIssueState? {
        // A missing subscription is reported and treated as no status, which ends in the null
        // branch below; other errors from the call are not caught here.
        val iabStatus = try {
            handleServerError(paymentsClient, ayaAccessTokenInvalidCallback) {
                it.fetchServerPurchases()
            }
        } catch (e: ServerError.IabSubscriptionNotFoundError) {
            null.also { Logger.errorReporter.report(e) }
        }

        // The history URL is requested regardless of iabStatus; only the ON_HOLD and
        // IN_GRACE_PERIOD branches below use it.
        val paymentHistoryUrl = handleServerError(paymentsClient, ayaAccessTokenInvalidCallback) {
            it.fetchServerHistory()
        }

        return when (iabStatus?.status) {
            SubscriptionState.ON_HOLD -> {
                PaymentStatus.PaymentIssueState.OnHold(billingUrl = paymentHistoryUrl)
            }

            SubscriptionState.IN_GRACE_PERIOD -> {
                PaymentStatus.PaymentIssueState.InGracePeriod(billingUrl = paymentHistoryUrl)
            }

            else -> {
                null
            }
        }
    }

    /**
     * 支払エラーに応じるダイアログの情報を返す
     *
     * @return not null ダイアログが必要
     * @return null ダイアログが不要
     */
    fun createPaymentErrorFlow(): Flow<ShowIabPaymentError?> {
        return flow {
            val lastCheckedAt = readLastCheckedAt()
            if (DateUtils.isToday(lastCheckedAt)) {
                emit(null)
            } else {
                val error = fetchErrorFromServer()
                val screen = error?.let {
                    // A missing or non-web billingUrl gives no Intent, so screen is null and the
                    // timestamp is not saved.
                    val intent = if (isWebUrl(it.billingUrl)) {
                        try {
                            Intent(Intent.ACTION_VIEW, Uri.parse(it.billingUrl))
                        } catch (_: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    intent?.let {
                        ShowIabPaymentError(
                            nextScreenIntent = it,
                        )
                    }
                }

                // エラーがあってActivity遷移できる場合は保存
                if (screen != null) {
                    // Example: a dialog produced at 09:00 saves that time, and any later
                    // collection on the same day emits null at the isToday check.
                    saveLastCheckedAt()
                }

                emit(screen)
            }
        }
    }
}
