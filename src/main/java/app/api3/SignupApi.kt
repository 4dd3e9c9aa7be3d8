package app.api3

import jp.ellanix.tara.core.schema.aya.AyaAuthLoginParams
import jp.ellanix.tara.core.schema.aya.AyaAuthToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Aya account service (base = Aya apiBaseUrl): login (the signup calls are added with registration). */
interface SignupApi {
    @POST("aya/v1/auth/login")
    suspend fun login(
        @Header("Authorization") authorization: String,
        @Body body: AyaAuthLoginParams,
    ): Response<AyaAuthToken>
}
