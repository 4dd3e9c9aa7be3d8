/*
 * Declares the Tara token calls. Each POST carries its tokens as query parameters rather than a
 * body, and three of them answer with a new TaraAuthToken.
 */
package app.api3

import jp.ellanix.tara.core.schema.tara.LogoutResult
import jp.ellanix.tara.core.schema.tara.TaraAuthToken
import retrofit2.http.POST
import retrofit2.http.Query

/** Tara token service (base = taraApiBaseUrl). */
interface TaraAuthApi {
    @POST("api/v1/auth/token")
    suspend fun exchangeAccessToken(@Query("aya_access_token") ayaAccessToken: String): TaraAuthToken

    /**
     * Needs only the stored refresh token, not the access token.
     */
    @POST("api/v1/auth/token/refresh")
    suspend fun refreshToken(@Query("tara_refresh_token") taraRefreshToken: String): TaraAuthToken

    @POST("api/v1/auth/token/exchange")
    suspend fun exchangeTokens(
        @Query("tara_access_token") taraAccessToken: String,
        @Query("aya_access_token") ayaAccessToken: String,
    ): TaraAuthToken

    /**
     * Both tokens are sent together, so the caller must still hold each one.
     */
    @POST("api/v1/auth/logout")
    suspend fun logout(
        @Query("tara_access_token") taraAccessToken: String,
        @Query("aya_access_token") ayaAccessToken: String,
    ): LogoutResult
}
