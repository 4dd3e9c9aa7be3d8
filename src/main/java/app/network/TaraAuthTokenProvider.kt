package app.network

import jp.ellanix.tara.core.schema.tara.TaraAuthToken

/** Reads the current Tara token pair for a request. */
fun interface TaraAuthTokenProvider {
    /**
     * Null when no token pair is stored; RefreshTokenInterceptor then ends the session.
     */
    fun getTaraAuthToken(): TaraAuthToken?
}

/** Stores a token pair the HTTP client has just refreshed. */
fun interface TaraAuthTokenRefreshedCallback {
    fun onRefreshed(token: TaraAuthToken)
}
