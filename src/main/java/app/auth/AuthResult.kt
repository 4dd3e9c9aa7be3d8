package app.auth

import app.support.ApiResult
import jp.ellanix.tara.core.schema.aya.AyaAuthToken
import jp.ellanix.tara.core.schema.tara.TaraAuthToken
import kotlinx.coroutines.flow.Flow

/** The result types the auth repositories return, under the names their callers use. */
typealias AuthResponse = AyaAuthToken

/**
 * AuthResult carries the Aya token and TaraTokenBundleResult the Tara token, so they are not
 * interchangeable.
 */
typealias AuthResult = ApiResult<AyaAuthToken>

typealias TaraTokenBundleResult = ApiResult<TaraAuthToken>

/** The flow behind a result; nothing is requested until it is collected. */
fun <T> ApiResult<T>.asFlow(): Flow<T> = flow
