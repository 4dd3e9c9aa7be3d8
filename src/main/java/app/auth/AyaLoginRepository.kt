/*
 * Logs in by sending a Basic authorization header built from the username and password, plus a
 * fixed request body. It returns a flow that maps the HTTP response to either the token or a typed
 * failure. AuthResultFlow wraps the request flow, and its collector checks each response in turn:
 * a 4xx or 5xx code throws, a missing body throws, and a token that cannot use Tara throws. Only a
 * response that passes every check reaches downstream.
 */
package app.auth

import android.util.Base64
import app.api3.SignupApi
import jp.ellanix.tara.core.schema.aya.AyaAuthErrorResponseBody
import jp.ellanix.tara.core.schema.aya.AyaAuthLoginParams
import jp.ellanix.tara.core.schema.aya.AyaAuthToken
import jp.ellanix.tara.core.schema.aya.ConsentTrailPresetCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import retrofit2.Response

class AyaLoginRepository(
    private val ayaService: SignupApi,
    private val json: Json,
) : AuthApi {
    override fun login(username: String, password: String): AuthResult {
        // For example, user "a" and password "b" give "a:b", which becomes "Basic YTpi". NO_WRAP
        // keeps the header free of line breaks.
        val plain = "$username:$password"
        val bytes = plain.toByteArray(Charsets.UTF_8)
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
        val token = "Basic $base64"
        val body = AyaAuthLoginParams(
            "mzpFodpdUhNO7fOcxq2ICw==",
            "GeeKXs6MDEzdxbRs0vE7b3yLZFGBOfvdu4Iude2n/UPvfVFUXof467572XTN5+W+/k6WxpSY4+7MzrRUhfdmZw==",
            ConsentTrailPresetCode.TARA_LEARN_ANDROID_LOGIN.value,
        )
        // The request runs only when the flow is collected, once per collection.
        val responseFlow = flow {
            val response: Response<AyaAuthToken> = ayaService.login(token, body)
            emit(response)
        }
        return AuthResult(AuthResultFlow(responseFlow, this))
    }

    /**
     * A thin wrapper around a [Flow] of a [Response] that maps specific response codes to auth failures.
     */
    private class AuthResultFlow(
        private val flowOfLoginResults: Flow<Response<AyaAuthToken>>,
        private val outer: AyaLoginRepository,
    ) : Flow<AyaAuthToken> {
        override suspend fun collect(collector: FlowCollector<AyaAuthToken>) {
            val responseCollector = LoginResponseCollector(collector, outer)
            flowOfLoginResults.collect(responseCollector)
        }

        /**
         * This is where the actual logic for understanding the api responses for the aya account login end point
         * gets implemented.
         */
        private class LoginResponseCollector(
            private val downstream: FlowCollector<AyaAuthToken>,
            private val outer: AyaLoginRepository,
        ) : FlowCollector<Response<AyaAuthToken>> {
            override suspend fun emit(value: Response<AyaAuthToken>) {
                // Integer division groups codes by class, so 401 / 100 = 4 and 503 / 100 = 5. A
                // 2xx or any other class falls through to body handling.
                when (value.code() / 100) {
                    4 -> { // Client error
                        val errorBodyJson = value.errorBody()?.string()
                        val errorBody = if (errorBodyJson != null) {
                            // Error JSON that cannot be parsed yields null instead of throwing, so
                            // the caller still gets AuthErrorFailure.
                            runCatching {
                                outer.json.decodeFromString<AyaAuthErrorResponseBody>(errorBodyJson)
                            }.getOrNull()
                        } else {
                            null
                        }
                        when {
                            // Only a 401 whose message matches exactly is reported as a lock. Any
                            // other 4xx, including a 401 with another message, ends in
                            // AuthErrorFailure.
                            value.code() == 401 && errorBody?.message == "account is locked" ->
                                throw AuthApi.AuthFailure.AccountLockedFailure(errorBody?.message.orEmpty())
                        }
                        throw AuthApi.AuthFailure.AuthErrorFailure
                    }
                    5 -> { // Server error
                        throw AuthApi.AuthFailure.ServerErrorFailure
                    }
                }
                // A non-error code with an empty body throws IllegalStateException.
                val token: AyaAuthToken = value.body() ?: throw IllegalStateException()
                when {
                    // A parsed token whose canUseTara is false fails with UnknownFailure and is
                    // never emitted.
                    !token.canUseTara -> throw AuthApi.UnknownFailure
                }
                downstream.emit(token)
            }
        }
    }
}
