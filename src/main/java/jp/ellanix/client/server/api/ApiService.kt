/*
 * Declares the Retrofit endpoints for in-app billing subscriptions, user status, consents and the
 * billing URL, along with the JSON body types they send and receive. Every call is a suspend
 * function that takes the Authorization header value exactly as the caller passes it, and the GET
 * calls also send a product_type query. The body classes carry @Keep so that shrinking leaves
 * their fields intact for reflective JSON mapping. ErrorResponse describes the error bodies that
 * ServerError.fromResponse turns into exceptions.
 */
package jp.ellanix.client.server.api

import androidx.annotation.Keep
import jp.ellanix.client.errors.ServerError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @Keep
    data class SubscriptionRequest(val productType: String, val receipt: String, val signature: String)

    @Keep
    data class SubscriptionResponse(val productId: String, val expiryTime: Long)

    /**
     * Purchase and restore share SubscriptionRequest and SubscriptionResponse and differ only in
     * their path.
     */
    @POST("/aya/v1/android/iab/user/subscriptions")
    suspend fun purchaseSubscription(@Header("Authorization") authorization: String,
                                     @Body request: SubscriptionRequest): SubscriptionResponse

    @Keep
    data class SubscriptionStatusResponse(val status: String?, val expiryTime: Long)

    /**
     * The argument order here is productType, then authorization. Both are Strings, so swapping
     * them positionally still compiles but sends the wrong values.
     */
    @GET("/aya/v1/android/iab/user/subscription/status")
    suspend fun getSubscriptionStatus(@Query("product_type") productType: String,
                                      @Header("Authorization") authorization: String): SubscriptionStatusResponse

    @POST("/aya/v1/android/iab/user/subscriptions/restore")
    suspend fun restoreSubscription(@Header("Authorization") authorization: String,
                                    @Body request: SubscriptionRequest): SubscriptionResponse

    @Keep
    data class UserStatusResponse(val productIds: List<String>)

    @GET("/aya/v1/android/iab/user/status")
    suspend fun getUserStatus(@Query("product_type") productType: String,
                              @Header("Authorization") authorization: String): UserStatusResponse

    @Keep
    data class ConsentRequest(val productType: String, val consentTrailPresetCode: String)

    /**
     * Returns no value, so success is signalled only by the absence of an exception.
     */
    @POST("/aya/v1/android/iab/user/consents")
    suspend fun submitConsents(@Header("Authorization") authorization: String,
                               @Body request: ConsentRequest)

    @Keep
    data class BillingUrlResponse(val billingUrl: String)

    /**
     * Takes authorization first, unlike getSubscriptionStatus and getUserStatus.
     */
    @GET("/aya/v1/android/iab/user/contract/billing_url")
    suspend fun getBillingUrl(@Header("Authorization") authorization: String,
                              @Query("product_type") productType: String): BillingUrlResponse

    // ================================================================
    // Error
    // ================================================================

    @Keep
    data class ErrorResponse(val errorCode: ServerError.Code, val retryable: Boolean, val internalMessage: String)
}
