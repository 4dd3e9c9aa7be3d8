/*
 * Wraps signup service calls in ApiResult builders for address lookup, confirmation status, email
 * confirmation, prefectures and user validation, mostly emitting the service result unchanged.
 * Address lookup alone turns its failures into its own exceptions.
 */
package app.auth

import app.api3.SignupApi
import app.support.ApiResult
import jp.ellanix.tara.core.schema.aya.AccountRegisterAddress
import jp.ellanix.tara.core.schema.aya.ConsentTrailPresetCode
import jp.ellanix.tara.core.schema.aya.EmailConfirmationRequestBody
import jp.ellanix.tara.core.schema.aya.EmailConfirmationResponse
import jp.ellanix.tara.core.schema.aya.AccountRegisterPrefecture
import jp.ellanix.tara.core.schema.aya.SignupUserValidationParams
import jp.ellanix.tara.core.schema.aya.SignupUserValidationResponse
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class SignupApiClient(
    private val ayaService: SignupApi,
) {
    fun getAddressByZipCode(zipCode: String): ApiResult<AccountRegisterAddress> {
        return ApiResult {
            try {
                // Only the first matching address is emitted; an empty list throws
                // AddressNotFoundException, the same as a 404 response does.
                val address = ayaService.getAddressByZipCode(zipCode).firstOrNull()
                    ?: throw AddressNotFoundException()

                emit(address)
            } catch (e: HttpException) {
                // 400 and 404 responses are mapped to their own errors
                throw when (e.code()) {
                    400 ->
                        BadRequestException()
                    404 ->
                        AddressNotFoundException()
                    else -> e
                }
            }
        }
    }

    fun getConfirmationStatus(): ApiResult<ConfirmationStatusResponse> {
        return ApiResult {
            emit(ayaService.getConfirmationStatus())
        }
    }

    /**
     * Emits the whole Retrofit Response, so callers see the status and headers as well as the
     * body.
     */
    fun sendEmailConfirmation(email: String): ApiResult<Response<EmailConfirmationResponse>> {
        return ApiResult {
            // Every request carries the fixed client key and the Android signup consent preset,
            // and leaves skipConsentTrail null.
            val emailConfirmationRequestBody = EmailConfirmationRequestBody(
                email = email,
                clientId = COMMON_KEY,
                consentTrailPresetCode = ConsentTrailPresetCode.TARA_ANDROID_SIGNUP.value,
                skipConsentTrail = null,
            )

            emit(ayaService.sendEmailConfirmation(emailConfirmationRequestBody))
        }
    }

    fun getPrefectures(): ApiResult<List<AccountRegisterPrefecture>> {
        return ApiResult {
            emit(ayaService.getPrefectures())
        }
    }

    /**
     * Like sendEmailConfirmation, this emits the full Response rather than only the body.
     */
    fun validateSignupUser(params: SignupUserValidationParams): ApiResult<Response<SignupUserValidationResponse>> {
        return ApiResult {
            emit(ayaService.validateSignupUser(params))
        }
    }

    private companion object {
        /**
         * Client identifier sent with every email confirmation request.
         */
        const val COMMON_KEY = "mzpFodpdUhNO7fOcxq2ICw=="
    }
}
