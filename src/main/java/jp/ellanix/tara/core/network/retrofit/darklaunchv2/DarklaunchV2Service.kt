/*
 * Declares a suspend Retrofit GET on /variation that sends a key plus a namespaced identifier as
 * query parameters.
 */
package jp.ellanix.tara.core.network.retrofit.darklaunchv2

import jp.ellanix.tara.core.schema.darklaunchv2.DarklaunchV2VariationResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DarklaunchV2Service {

    @GET("/variation")
    suspend fun fetchVariation(
        @Query("key") key: String,
        @Query("identifier_namespace") identifierNamespace: IdentifierNamespace,
        @Query("identifier") identifier: String,
    ): DarklaunchV2VariationResponse

    enum class IdentifierNamespace(private val value: String) {
        USER_ID("User.id");

        /**
         * Retrofit turns enum query values into strings with toString, so this sends the dotted
         * value.
         */
        override fun toString(): String = value
    }
}
