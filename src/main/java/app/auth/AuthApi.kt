/*
 * Declares the login contract and what a login can fail with: a generic exception plus a sealed
 * set of authentication, server and account-locked failures.
 */
package app.auth

import app.support.ApiResult

interface AuthApi {
    object UnknownFailure : Exception()

    sealed class AuthFailure(message: String) : Throwable(message) {
        data object AuthErrorFailure : AuthFailure("Authentication information seems having something issues.")
        data object ServerErrorFailure : AuthFailure("Server seems went something wrong.")
        /**
         * Unlike the other failures, this one carries a message supplied by the caller instead of
         * a fixed text.
         */
        data class AccountLockedFailure(override val message: String) : AuthFailure(message)
    }

    fun login(
        id: String,
        password: String,
    ): ApiResult<AuthResponse>
}
