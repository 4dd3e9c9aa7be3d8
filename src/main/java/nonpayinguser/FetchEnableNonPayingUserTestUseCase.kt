package nonpayinguser

import app.api3.SignupApi
import app.support.ApiResult
import jp.ellanix.tara.student.feature.registerAccount.payment.AccountRegisterPaymentViewModel.ViewState.NonPayingUserTestUiPattern
import kotlinx.coroutines.flow.flow

/**
 * Which payment layout registration shows for this e-mail (not in the first commit): the non-paying-user
 * test's layout when the account is in the test, else the default one.
 */
class FetchEnableNonPayingUserTestUseCase(
    private val ayaService: SignupApi,
) {
    fun execute(email: String): ApiResult<NonPayingUserTestUiPattern> = ApiResult(
        flow = flow {
            // The request runs only when the flow is collected, once per collection. A failed call
            // throws into the flow instead of falling back to Default.
            val enabled = ayaService.fetchNonPayingUserTest(email).enabled
            emit(if (enabled) NonPayingUserTestUiPattern.NonPayingUser else NonPayingUserTestUiPattern.Default)
        },
    )
}
