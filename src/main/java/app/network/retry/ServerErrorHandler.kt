package app.network.retry

import app.session.AyaAccessTokenCallback
import app.billing.PlayBillingRepository
import jp.ellanix.client.errors.ServerError

/** Runs [func] with [repository]; on an authentication failure, notifies [callback] and rethrows. */
suspend fun <T> handleServerError(
    repository: PlayBillingRepository,
    callback: AyaAccessTokenCallback,
    func: suspend (repository: PlayBillingRepository) -> T,
): T =
    try {
        // Only AuthenticationFailedError is intercepted; other errors pass through untouched.
        func(repository)
    } catch (e: ServerError.AuthenticationFailedError) {
        // The callback runs before the rethrow, so the caller still sees the failure.
        callback.onInvalidAccessToken()
        throw e
    }
