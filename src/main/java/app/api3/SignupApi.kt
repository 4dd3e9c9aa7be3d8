/*
 * Declares the Aya login and sign-up HTTP calls as Retrofit suspend functions, each path resolved
 * against the Retrofit instance's base URL. Three calls return Response, so the caller reads the
 * status and error body itself. The others return the parsed body directly, and Retrofit throws
 * instead when the status is not 2xx. Query parameters are appended to the path, as in
 * aya/v1/signup/addresses?zip_code=<zip>.
 */
package app.api3

import app.auth.ConfirmationStatusResponse
import app.auth.NonPayingUserTest
import app.auth.RegisteredAccount
import jp.ellanix.tara.core.schema.aya.AccountRegisterAddress
import jp.ellanix.tara.core.schema.aya.AccountRegisterGrade
import jp.ellanix.tara.core.schema.aya.AppAvailability
import jp.ellanix.tara.core.schema.aya.AyaAuthLoginParams
import jp.ellanix.tara.core.schema.aya.AyaAuthToken
import jp.ellanix.tara.core.schema.aya.AccountRegisterPrefecture
import jp.ellanix.tara.core.schema.aya.EmailConfirmationRequestBody
import jp.ellanix.tara.core.schema.aya.EmailConfirmationResponse
import jp.ellanix.tara.core.schema.aya.SignupUserValidationParams
import jp.ellanix.tara.core.schema.aya.SignupUserValidationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** Aya account service (base = Aya apiBaseUrl): login and the sign-up steps of account registration. */
interface SignupApi {
    /**
     * The Authorization value is sent exactly as the caller builds it, while the login credentials
     * travel in the JSON body.
     */
    @POST("aya/v1/auth/login")
    suspend fun login(
        @Header("Authorization") authorization: String,
        @Body body: AyaAuthLoginParams,
    ): Response<AyaAuthToken>

    @GET("aya/v1/signup/grades")
    suspend fun fetchGrades(): List<AccountRegisterGrade>

    @GET("aya/v1/signup/app_availability")
    suspend fun fetchAppAvailability(@Query("grade_code") gradeCode: String): AppAvailability

    @GET("aya/v1/signup/addresses")
    suspend fun getAddressByZipCode(@Query("zip_code") zipCode: String): List<AccountRegisterAddress>

    @GET("aya/v1/signup/prefectures")
    suspend fun getPrefectures(): List<AccountRegisterPrefecture>

    @GET("aya/v1/signup/confirmation_status")
    suspend fun getConfirmationStatus(): ConfirmationStatusResponse

    /**
     * Returning Response means a 4xx validation answer comes back here instead of throwing, so its
     * error body can be read.
     */
    @POST("aya/v1/signup/validations")
    suspend fun validateSignupUser(@Body params: SignupUserValidationParams): Response<SignupUserValidationResponse>

    @POST("aya/v1/signup/email_confirmations")
    suspend fun sendEmailConfirmation(@Body body: EmailConfirmationRequestBody): Response<EmailConfirmationResponse>

    /**
     * The e-mail goes in the query string, which Retrofit URL-encodes.
     */
    @GET("aya/v1/signup/non_paying_user_test")
    suspend fun fetchNonPayingUserTest(@Query("email") email: String): NonPayingUserTest

    /**
     * Of the request, only code and consent_id are non-null; email, password and grade_id may be
     * null.
     */
    @POST("aya/v1/signup/accounts")
    suspend fun registerUserAccounts(@Body body: RegisteredAccount.Request): RegisteredAccount
}
