// Stand-in (shim) for a minified Play Billing member read by app.billing2: BillingFlowParams.Builder.b(id) =
// setObfuscatedAccountId(id). Hands on to Play Billing 7.1.1.
package app.billing2

import com.android.billingclient.api.BillingFlowParams

internal fun BillingFlowParams.Builder.b(obfuscatedAccountId: String): BillingFlowParams.Builder =
    setObfuscatedAccountId(obfuscatedAccountId)
