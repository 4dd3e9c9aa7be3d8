package app.auth

/** Tara token calls the login screen and the web-view token bridge make. */
interface AuthRepository {
    /**
     * Not suspending, because the request runs only when the result's flow is collected.
     */
    fun exchangeAccessToken(accessToken: String): TaraTokenBundleResult

    fun refreshToken(taraRefreshToken: String): TaraTokenBundleResult
}
