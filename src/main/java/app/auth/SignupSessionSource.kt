/*
 * Opens a signup session through the signup service, returning an ApiResult whose flow emits the
 * session response when it is collected.
 */
package app.auth

import app.api3.SignupApi
import app.support.ApiResult
import kotlinx.coroutines.flow.flow

class SignupSessionSource(
    private val ayaService: SignupApi,
) : SignupSession {
    override fun openSession(): ApiResult<SignupSessionResponse> = ApiResult(
        flow = flow {
            emit(ayaService.openSession())
        },
    )
}
