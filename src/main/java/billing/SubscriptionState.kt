/*
 * Models a subscription's billing status as a closed set of cases, each carrying a billing URL, so
 * a `when` over them can be exhaustive. Cancelled adds an expiry date, and the two payment-issue
 * cases share a nested sealed parent so callers can match either one at once.
 */
package billing

import java.util.Date

sealed class SubscriptionState {

    /**
     * Every case supplies this URL through its constructor.
     */
    abstract val billingUrl: String

    /**
     * The list holds values of app.billing.subscription.SubscriptionState, a separate type, not
     * cases of this sealed class.
     */
    companion object {

        /**
         * 課金状態の回復を示すSubscriptionStateの一覧
         */
        val recoveryStatuses: List<app.billing.subscription.SubscriptionState> = listOf(
                app.billing.subscription.SubscriptionState.RECOVERED,
                app.billing.subscription.SubscriptionState.RENEWED,
                app.billing.subscription.SubscriptionState.PURCHASED,
                app.billing.subscription.SubscriptionState.RESTARTED,
                app.billing.subscription.SubscriptionState.FIRST_PURCHASED
        )
    }

    /**
     * アプリ内課金による課金状態
     */
    data class IabSubscribed(override val billingUrl: String) : SubscriptionState()

    /**
     * プラットフォーム独自の課金状態
     */
    data class OtherState(override val billingUrl: String) : SubscriptionState()

    /**
     * 解約済みの状態
     *
     * @property expiryDate 有効期限日時
     */
    data class Cancelled(override val billingUrl: String, val expiryDate: Date) :
            SubscriptionState()

    /**
     * 支払い問題を抱えている状態
     */
    sealed class PaymentIssueState(override val billingUrl: String) : SubscriptionState() {

        data class InGracePeriod(override val billingUrl: String) : PaymentIssueState(billingUrl)

        data class OnHold(override val billingUrl: String) : PaymentIssueState(billingUrl)
    }
}
