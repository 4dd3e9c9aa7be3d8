// Stand-in (shim) for a minified billing-ktx name: x4.f_2 = BillingClientKotlinKt (f = queryPurchasesAsync(type),
// h = querySkuDetails, whose result reads a() = billingResult, b() = skuDetailsList). Hands on to billing-ktx 7.1.1.
package x4

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails

object f_2 {
    suspend fun f(client: BillingClient, skuType: String): PurchasesResult = client.queryPurchasesAsync(skuType)

    suspend fun h(client: BillingClient, params: SkuDetailsParams): Result = Result(client.querySkuDetails(params))

    class Result(private val result: SkuDetailsResult) {
        fun a(): BillingResult = result.billingResult

        fun b(): List<SkuDetails>? = result.skuDetailsList
    }
}
