/*
 * Turns a Play Billing BillingResult into a typed Throwable, with one subclass per failure
 * response code. The `from` function maps a response code to its subclass: it throws on code 0 and
 * sends any code it does not list to FatalErrorException. Subclasses that have no BillingResult go
 * through the secondary constructor, which builds one. toString joins the class name, the message,
 * a symbolic code name looked up in responseCodeNames, and the debug message.
 */
package app.errors

import com.android.billingclient.api.BillingResult

sealed class BillingException private constructor(
    billingResult: BillingResult, override val message: String
) : MessageException(message) {

    /**
     * Both values are copied from billingResult when the object is built, and only toString reads
     * them.
     */
    private val responseCode = billingResult.responseCode
    private val debugMessage = billingResult.debugMessage

    /**
     * Builds a BillingResult so the primary constructor always has one, reusing the message as the
     * debug message. The default code 101 has no entry in responseCodeNames, so toString shows
     * "Unknown/Custom" for it.
     */
    private constructor(responseCode: Int = 101, message: String) : this(
        BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(message).build(), message
    )

    /**
     * For example, from(result with code 8) prints "ItemNotOwnedException: Failure to consume
     * since item is not owned." and then "responseCode(ITEM_NOT_OWNED) debugMessage(...)" on a
     * second line.
     */
    override fun toString(): String =
        "${this::class.simpleName}: $message\nresponseCode($responseCodeName) debugMessage($debugMessage)"

    class ApiVersionUnsupportedException(billingResult: BillingResult) :
        BillingException(billingResult, "Billing API version is not supported for the type requested.")

    class FeatureNotSupportedException(billingResult: BillingResult) :
        BillingException(billingResult, "Requested feature is not supported by Play Store on the current device.")

    class ServiceDisconnectedException(billingResult: BillingResult) :
        BillingException(billingResult, "Play Store service is not connected now - potentially transient state.")

    class UserCanceledException(billingResult: BillingResult) :
        BillingException(billingResult, "User pressed back or canceled a dialog.")

    class ServiceUnavailableException(billingResult: BillingResult) :
        BillingException(billingResult, "Network connection is down.")

    class ItemUnavailableException(billingResult: BillingResult) :
        BillingException(billingResult, "Requested product is not available for purchase.")

    class DeveloperErrorException(billingResult: BillingResult) :
        BillingException(billingResult, "Invalid arguments provided to the API.")

    class FatalErrorException(billingResult: BillingResult) :
        BillingException(billingResult, "Fatal error during the API action.")

    class ItemAlreadyOwnedException(billingResult: BillingResult) :
        BillingException(billingResult, "Failure to purchase since item is already owned.")

    class ItemNotOwnedException(billingResult: BillingResult) :
        BillingException(billingResult, "Failure to consume since item is not owned.")

    class TooManySkusException : BillingException(message = "User has accidentally purchased 0 or multiple SKUs.")

    /**
     * A null reason is written into the message as "unknown".
     */
    class NoSkusFoundException(reason: String?) : BillingException(
        message = "No SKUs returned from PlayStore. Caused by: ${
            reason ?: "unknown"
        }. Check NoSkuFound class docs for more details."
    )

    class NoActivePurchaseException : BillingException(message = "User doesn't have any active purchase.")

    class NetworkErrorException(billingResult: BillingResult) :
        BillingException(billingResult, "Network error.")

    companion object {

        // Uses code -1, so toString shows SERVICE_DISCONNECTED. Only the fixed debug message tells
        // this case apart from a disconnect reported by Play.
        fun serviceDisconnectedInternally(): ServiceDisconnectedException {
            val billingResult = BillingResult.newBuilder().setResponseCode(-1)
                .setDebugMessage("Service Disconnected internally (client)").build()
            return ServiceDisconnectedException(billingResult)
        }

        // Returns the exception without throwing it, so the caller decides whether to throw. Code
        // 0 is the success code and has no exception, so this throws IllegalStateException for it.
        // A code not listed here, such as 9, becomes FatalErrorException.
        fun from(billingResult: BillingResult) = when (billingResult.responseCode) {
            3 -> ApiVersionUnsupportedException(billingResult)
            -1 -> ServiceDisconnectedException(billingResult)
            -2 -> FeatureNotSupportedException(billingResult)
            1 -> UserCanceledException(billingResult)
            2 -> ServiceUnavailableException(billingResult)
            4 -> ItemUnavailableException(billingResult)
            5 -> DeveloperErrorException(billingResult)
            6 -> FatalErrorException(billingResult)
            7 -> ItemAlreadyOwnedException(billingResult)
            8 -> ItemNotOwnedException(billingResult)
            12 -> NetworkErrorException(billingResult)
            0 -> throw IllegalStateException("Failed to convert success response into ${BillingException::class.qualifiedName}")
            else -> FatalErrorException(billingResult)
        }

        // Only toString reads this table, through responseCodeName, so a code missing from it only
        // affects the printed text.
        private val responseCodeNames = mapOf(
            3 to "BILLING_UNAVAILABLE",
            5 to "DEVELOPER_ERROR",
            6 to "ERROR",
            -2 to "FEATURE_NOT_SUPPORTED",
            7 to "ITEM_ALREADY_OWNED",
            8 to "ITEM_NOT_OWNED",
            4 to "ITEM_UNAVAILABLE",
            -1 to "SERVICE_DISCONNECTED",
            2 to "SERVICE_UNAVAILABLE",
            12 to "NETWORK_ERROR",
            1 to "USER_CANCELED"
        )
    }

    /**
     * Looked up again on each read, and falls back for codes such as 101 or 9.
     */
    private val responseCodeName: String
        get() = responseCodeNames[responseCode] ?: "Unknown/Custom"
}
