package app.auth

import app.api3.TaraAuthApi
import kotlinx.coroutines.flow.flow

class AuthTokenRepository(private val taraAuthService: TaraAuthApi) : LogoutRepository {
    /**
     * The exchange call runs once per collection of the returned flow, not when this method is
     * called.
     */
    override fun exchangeTokens(taraAccessToken: String, ayaAccessToken: String): TaraTokenBundleResult {
        val mapped = flow {
            val response = taraAuthService.exchangeTokens(taraAccessToken, ayaAccessToken)
            emit(response)
        }

        return TaraTokenBundleResult(mapped)
    }
}
