/*
 * Turns refresh requests into a stream of script-like strings. Each request loads the stored token
 * and refreshes it. On success it saves the new token and emits an attach call with the access
 * token. On failure it emits a network or other error handler call. Requests pass through a shared
 * flow debounced by 100 ms, and flatMapLatest cancels an unfinished refresh when a newer request
 * arrives.
 */
package app.tara.auth

import app.auth.AuthRepository
import app.auth.TokenStorage
import app.support.StateFlows.toStateFlow
import app.auth.asFlow
import app.network.NetworkError
import app.logging.Logger
import jp.ellanix.tara.core.schema.tara.TaraAuthToken
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class TaraAuthSync @javax.inject.Inject constructor(
    private val taraAuthTokenRepository: TokenStorage,
    private val taraAuthRepository: AuthRepository
) {
    /**
     * Has no replay or buffer: a requestRefresh made while nothing collects observeAccessToken is
     * dropped. With collectors present, emit suspends until each has taken the signal.
     */
    private val refreshSignal: MutableSharedFlow<Unit> = MutableSharedFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeAccessToken(): Flow<String?> = refreshSignal
        .debounce(100)
        .flatMapLatest {
            val taraAuthToken = taraAuthTokenRepository.load()
            if (taraAuthToken == null) {
                Logger.errorReporter.report(IllegalStateException("taraAuthToken is null."))
                // With no stored token, the stream emits one null after reporting the error.
                return@flatMapLatest flowOf(null)
            }

            val result = taraAuthRepository
                .refreshToken(taraRefreshToken = taraAuthToken.taraRefreshToken)
                .asFlow()
                .toStateFlow()

            return@flatMapLatest flow {
                result.collect { state ->
                    val newAccessToken = state.errorOrNull()?.let {
                        if (it is NetworkError) {
                            "handleNoNetworkError()"
                        } else {
                            "handleOtherError()"
                        }
                    } ?: state.dataOrNull()?.let {
                        val newToken = it as TaraAuthToken

                        taraAuthTokenRepository.save(newToken)
                        "attachAccessToken('${newToken.taraAccessToken}')"
                    }

                    // A state with neither an error nor data emits null.
                    emit(newAccessToken)
                }
            }
        }


    suspend fun requestRefresh() {
        refreshSignal.emit(value = Unit)
    }
}
