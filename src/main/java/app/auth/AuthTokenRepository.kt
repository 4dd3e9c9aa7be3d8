/*
 * Adapts each auth API call into a cold flow that sends the request when collected and emits the
 * raw response, wrapped in the matching result type.
 */
package app.auth

import app.api3.TaraAuthApi
import app.support.ApiResult
import kotlinx.coroutines.flow.flow

class AuthTokenRepository(private val taraAuthService: TaraAuthApi) : LogoutRepository, AuthRepository {
    override fun exchangeTokens(taraAccessToken: String, ayaAccessToken: String): TaraTokenBundleResult {
        // Nothing is sent until the returned result's flow is collected, and each collection sends
        // a new request.
        val mapped = flow {
            val response = taraAuthService.exchangeTokens(taraAccessToken, ayaAccessToken)
            emit(response)
        }

        return TaraTokenBundleResult(mapped)
    }

    override fun exchangeAccessToken(accessToken: String): TaraTokenBundleResult =
        TaraTokenBundleResult(flow { emit(taraAuthService.exchangeAccessToken(accessToken)) })

    override fun refreshToken(taraRefreshToken: String): TaraTokenBundleResult =
        TaraTokenBundleResult(flow { emit(taraAuthService.refreshToken(taraRefreshToken)) })

    override fun logout(taraAccessToken: String, ayaAccessToken: String) =
        ApiResult(flow { emit(taraAuthService.logout(taraAccessToken, ayaAccessToken)) })
}
