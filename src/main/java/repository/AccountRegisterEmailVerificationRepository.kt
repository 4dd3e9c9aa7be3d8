package repository

import app.account.AccountFormData
import app.api3.SignupApi
import app.auth.RegisteredAccount
import app.auth.RegistrationService
import app.auth.SignupApiClient
import app.support.ApiResult
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import jp.ellanix.tara.core.schema.aya.EmailConfirmationResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * The e-mail step of registration (not in the first commit): sends the code again, and creates the
 * account from the form with the code the user entered.
 */
class AccountRegisterEmailVerificationRepository(
    private val ayaService: SignupApi,
    private val signupApiClient: SignupApiClient,
) {
    fun sendEmailVerificationCode(email: String): ApiResult<Response<EmailConfirmationResponse>> =
        ApiResult(signupApiClient.sendEmailConfirmation(email).flow.map {
            // A non-2xx response becomes an HttpException, so the failure reaches the flow's error
            // path instead of passing as a value.
            if (!it.isSuccessful) throw HttpException(it)
            it
        })

    fun registerUserAccounts(code: String, formData: AccountFormData, consentId: String): ApiResult<RegisteredAccount> = ApiResult(
        flow = flow {
            emit(
                try {
                    // Only this call is inside try, so only its HttpException is translated. Codes
                    // other than 400 and all other errors pass through unchanged.
                    ayaService.registerUserAccounts(
                        RegisteredAccount.Request(
                            code = code,
                            consentId = consentId,
                            email = formData.email,
                            password = formData.password.password,
                            gradeId = formData.gradeId,
                        )
                    )
                } catch (e: HttpException) {
                    // Aya answers 400 when the code is not the one it sent to the address.
                    throw if (e.code() == 400) RegistrationService.InvalidEmailVerificationCodeException() else e
                }
            )
        },
    )
}
