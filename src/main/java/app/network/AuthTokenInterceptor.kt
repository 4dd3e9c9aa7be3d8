/*
 * Attaches the current access token and app headers to each request. When no token is available,
 * it reports the error, asks for a refresh and sends the request unchanged.
 */
package app.network

import app.callback.RefreshTokenCallback
import app.header.AppHeaderParams
import app.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(
    private val taraAuthTokenProvider: TaraAuthTokenProvider,
    private val taraHttpClientHolder: TaraHttpClientHolder,
    private val taraAppHeaderParams: AppHeaderParams,
    private val refreshTokenCallback: RefreshTokenCallback,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = taraAuthTokenProvider.getTaraAuthToken()
        return if (accessToken != null) {
            val newRequest = chain.request().addAuthAndAppHeaders(accessToken, taraAppHeaderParams)
            chain.proceed(newRequest)
        } else {
            Logger.errorReporter.report(Exception("TaraAuthTokenProvider.getTaraAuthToken is null."))
            // The refresh is only requested here. This request is not retried, and it goes out
            // without the token or app headers.
            refreshTokenCallback.refresh()
            chain.proceed(chain.request())
        }
    }
}
