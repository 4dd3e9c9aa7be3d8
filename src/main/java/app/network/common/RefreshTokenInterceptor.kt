package app.network.common

import app.api3.TaraAuthApi
import app.callback.RefreshTokenCallback
import app.header.AppHeaderParams
import app.network.TaraAuthTokenProvider
import app.network.TaraAuthTokenRefreshedCallback
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 from the Tara API: refreshes the token pair once and repeats the request with the
 * new access token; when there is no token or the refresh fails, the session expiry callback runs.
 */
class RefreshTokenInterceptor(
    private val taraAuthTokenProvider: TaraAuthTokenProvider,
    private val refreshTokenCallback: RefreshTokenCallback,
    private val taraAppHeaderParams: AppHeaderParams,
    private val taraAuthService: TaraAuthApi,
    private val taraAuthTokenRefreshedCallback: TaraAuthTokenRefreshedCallback,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val current = taraAuthTokenProvider.getTaraAuthToken()
        // priorResponse is set when this 401 answers a request already retried here, so a second
        // 401 ends the session instead of looping.
        if (current == null || response.priorResponse != null) {
            refreshTokenCallback.refresh()
            return null
        }
        // runBlocking holds the OkHttp thread until the refresh returns, and any exception counts
        // as a failed refresh.
        val refreshed = runCatching {
            runBlocking { taraAuthService.refreshToken(current.taraRefreshToken) }
        }.getOrNull()
        if (refreshed == null) {
            refreshTokenCallback.refresh()
            return null
        }
        // Stored before the retry, so later requests read the new pair.
        taraAuthTokenRefreshedCallback.onRefreshed(refreshed)
        // header() replaces the old X-AccessToken on the repeated request.
        return response.request.newBuilder().header("X-AccessToken", refreshed.taraAccessToken).build()
    }
}
