/*
 * Logs out by loading the stored tara access token and the aya auth token, and sends both to the
 * logout repository, returning its result through asFlow.
 */
package app.auth2

import app.auth.AyaAuthPreferences
import app.auth.LogoutRepository
import app.auth.TokenStorage
import app.auth.asFlow
import ke.f_2
import ke.h_2

class AuthSession @javax.inject.Inject constructor(
    private val taraAuthTokenRepository: TokenStorage,
    private val ayaAuthTokenRepository: AyaAuthPreferences,
    private val logoutRepository: LogoutRepository,
) {
    fun logout(): f_2<*> {
        val tara = taraAuthTokenRepository.load()
        val taraAccessToken = tara?.taraAccessToken
        if (taraAccessToken != null) {
            val aya = ayaAuthTokenRepository.getAuthToken()
            // If either token is absent, no logout request is made and h_2.E(null) is returned
            // instead.
            if (aya == null) {
                return h_2.E(null)
            }
            return logoutRepository.logout(taraAccessToken, aya).asFlow()
        }
        return h_2.E(null)
    }
}
