package app.billing2

import com.android.billingclient.api.BillingResult

/**
 * Guard method to determine if a [BillingResult] represents an error.
 *
 * @return true: if the response code != [BillingClient.BillingResponseCode.OK]
 */
internal fun BillingResult.isError() = responseCode != 0
