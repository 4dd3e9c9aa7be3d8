/*
 * Holds a title id and a message id for each billing error kind as read-only properties of a
 * Kotlin object, so Java callers reach them through getters on ResultCode.INSTANCE.
 */
package billing

import androidx.annotation.StringRes
import app.resources.R

/** Title and message strings of the purchase and restore errors (IABError). */
object ResultCode {
    @StringRes val GENERIC_TITLE = R.string.billingGenericTitle
    /**
     * Entries come in TITLE and MESSAGE pairs sharing a prefix; all ten kinds, GENERIC through
     * RESTORE, have both halves.
     */
    @StringRes val GENERIC_MESSAGE = R.string.billingGenericMessage
    @StringRes val MISSING_PARAMETER_TITLE = R.string.billingMissingParameterTitle
    @StringRes val MISSING_PARAMETER_MESSAGE = R.string.billingMissingParameterMessage
    @StringRes val PAYMENT_EXISTS_TITLE = R.string.billingPaymentExistsTitle
    @StringRes val PAYMENT_EXISTS_MESSAGE = R.string.billingPaymentExistsMessage
    @StringRes val RETRYABLE_TITLE = R.string.billingRetryableTitle
    @StringRes val RETRYABLE_MESSAGE = R.string.billingRetryableMessage
    @StringRes val NETWORK_TITLE = R.string.billingNetworkTitle
    @StringRes val NETWORK_MESSAGE = R.string.billingNetworkMessage
    @StringRes val NOT_TOC_TITLE = R.string.billingNotTocTitle
    @StringRes val NOT_TOC_MESSAGE = R.string.billingNotTocMessage
    @StringRes val PENDING_TITLE = R.string.billingPendingTitle
    @StringRes val PENDING_MESSAGE = R.string.billingPendingMessage
    @StringRes val IAP_EXISTS_TITLE = R.string.billingIapExistsTitle
    @StringRes val IAP_EXISTS_MESSAGE = R.string.billingIapExistsMessage
    @StringRes val OTHER_PACKAGE_TITLE = R.string.billingOtherPackageTitle
    @StringRes val OTHER_PACKAGE_MESSAGE = R.string.billingOtherPackageMessage
    /**
     * Last pair; as in every pair above, the title id sits directly above its message id.
     */
    @StringRes val RESTORE_TITLE = R.string.billingRestoreTitle
    @StringRes val RESTORE_MESSAGE = R.string.billingRestoreMessage
}
