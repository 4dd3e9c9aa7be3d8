package app.auth

import app.support.ApiResult
import jp.ellanix.tara.core.schema.tara.LogoutResult

/** Tara token exchange and logout with both tokens. */
interface LogoutRepository {
    fun exchangeTokens(taraAccessToken: String, ayaAccessToken: String): TaraTokenBundleResult

    /**
     * Needs both the Tara and the Aya access token, in that order.
     */
    fun logout(taraAccessToken: String, ayaAccessToken: String): ApiResult<LogoutResult>
}
