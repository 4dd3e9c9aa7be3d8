/*
 * Models failures from the client's server as a sealed hierarchy of exceptions, each reporting
 * whether the operation may be retried. Error bodies parsed into ApiService.ErrorResponse carry a
 * Code, a retryable flag and an internal message. fromResponse picks the nested subclass for that
 * code and passes the flag and message through unchanged. Three further subclasses cover failures
 * with no server code and fix their retry flag in code instead. Because the class is sealed, a
 * when over a ServerError value can cover every nested subclass exhaustively.
 */
package jp.ellanix.client.errors

import androidx.annotation.Keep
import app.errors.MessageException
import com.google.gson.annotations.SerializedName
import jp.ellanix.client.server.api.ApiService

sealed class ServerError private constructor(message: String) : MessageException(message) {

    /**
     * Callers read this to decide on retrying: code-based subclasses return the server's flag,
     * while the three special ones hard-code it.
     */
    abstract val isRetryable: Boolean

    override fun toString(): String {
        // Prefixes the runtime subclass name, so a NetworkConnectionError built with "timeout"
        // prints "NetworkConnectionError: Network Connection Failed : timeout".
        return "${this::class.simpleName}: $message"
    }

    @Keep
    enum class Code {
        @SerializedName("learner_not_found")
        LEARNER_NOT_FOUND,

        @SerializedName("payment_already_exists")
        PAYMENT_ALREADY_EXISTS,

        @SerializedName("not_toc_user")
        NOT_TOC_USER,

        @SerializedName("pending_payment_exists")
        PENDING_PAYMENT_EXISTS,

        /**
         * The wire string keeps an "old_" prefix that the constant name drops, so JSON
         * "old_coaching_payment_exists" becomes COACHING_PAYMENT_EXISTS.
         */
        @SerializedName("old_coaching_payment_exists")
        COACHING_PAYMENT_EXISTS,

        @SerializedName("missing_parameter")
        MISSING_PARAMETER,

        @SerializedName("invalid_signature")
        INVALID_SIGNATURE,

        @SerializedName("invalid_product")
        INVALID_PRODUCT,

        @SerializedName("invalid_external_account")
        INVALID_EXTERNAL_ACCOUNT,

        @SerializedName("iab_subscription_not_found")
        IAB_SUBSCRIPTION_NOT_FOUND,

        @SerializedName("available_iap_order_exists")
        AVAILABLE_IAP_ORDER_EXISTS,

        @SerializedName("available_other_package_iab_order_exists")
        AVAILABLE_OTHER_PACKAGE_IAB_ORDER_EXISTS,

        @SerializedName("unknown_error")
        UNKNOWN_ERROR
    }

    companion object {

        /**
         * This is declared as an extension inside the companion, so callers need it in scope, for
         * example by importing ServerError.Companion.fromResponse. The when is an expression over
         * the enum, so adding a Code constant fails to compile until a branch is added here.
         * Example: errorCode PENDING_PAYMENT_EXISTS with retryable true yields a
         * PendingPaymentExistsError whose isRetryable is true.
         */
        fun ApiService.ErrorResponse.fromResponse(): ServerError {
            return when (errorCode) {
                Code.LEARNER_NOT_FOUND -> LearnerNotFoundError(internalMessage, retryable)
                Code.PAYMENT_ALREADY_EXISTS -> PaymentAlreadyExistsError(internalMessage, retryable)
                Code.NOT_TOC_USER -> NotTocUserError(internalMessage, retryable)
                Code.PENDING_PAYMENT_EXISTS -> PendingPaymentExistsError(internalMessage, retryable)
                Code.COACHING_PAYMENT_EXISTS -> CoachingPaymentExistsError(internalMessage, retryable)
                Code.MISSING_PARAMETER -> MissingParameterError(internalMessage, retryable)
                Code.INVALID_SIGNATURE -> InvalidSignatureError(internalMessage, retryable)
                Code.INVALID_PRODUCT -> InvalidProductError(internalMessage, retryable)
                Code.INVALID_EXTERNAL_ACCOUNT -> InvalidExternalAccountError(internalMessage, retryable)
                Code.IAB_SUBSCRIPTION_NOT_FOUND -> IabSubscriptionNotFoundError(internalMessage, retryable)
                Code.AVAILABLE_IAP_ORDER_EXISTS -> AvailableIapOrderExistsError(internalMessage, retryable)
                Code.AVAILABLE_OTHER_PACKAGE_IAB_ORDER_EXISTS -> AvailableOtherPackageIabOrderExistsError(internalMessage, retryable)
                Code.UNKNOWN_ERROR -> UnknownError(internalMessage, retryable)
            }
        }
    }

    // エラーコードを持たない特殊なエラー
    class AuthenticationFailedError(message: String?) : ServerError("Authentication Failed : $message") {
        /**
         * A null message still builds a string through the template, giving "Authentication Failed
         * : null".
         */
        override val isRetryable: Boolean = false
    }
    class NetworkConnectionError(message: String?) : ServerError("Network Connection Failed : $message") {
        /**
         * This is the only subclass that is retryable whatever the server sends.
         */
        override val isRetryable: Boolean = true
    }
    class InvalidStateError(message: String?) : ServerError("Invalid State from Server : $message") {
        override val isRetryable: Boolean = false
    }

    // サーバからのエラーコードに基づくエラー
    class LearnerNotFoundError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class PaymentAlreadyExistsError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class NotTocUserError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class PendingPaymentExistsError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class CoachingPaymentExistsError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class MissingParameterError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class InvalidSignatureError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class InvalidProductError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class InvalidExternalAccountError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class IabSubscriptionNotFoundError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class AvailableIapOrderExistsError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class AvailableOtherPackageIabOrderExistsError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
    class UnknownError(message: String, private val retryable: Boolean) : ServerError(message) {
        override val isRetryable: Boolean
            get() = retryable
    }
}
