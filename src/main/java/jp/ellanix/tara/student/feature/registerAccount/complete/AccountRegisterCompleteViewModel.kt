package jp.ellanix.tara.student.feature.registerAccount.complete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.auth.AyaAuthPreferences
import app.auth.TokenStorage
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The last registration step (named by AccountRegisterCompleteScreen, not in the first commit): which
 * completion screen to show for the account's screen kind and the device, and the exchange of the new
 * account's Aya token for the Tara tokens (as login does) before the launcher takes over.
 */
@HiltViewModel
class AccountRegisterCompleteViewModel @Inject constructor(
    private val taraAuthRepository: AuthRepository,
    private val taraAuthTokenRepository: TokenStorage,
    private val ayaAuthTokenRepository: AyaAuthPreferences,
) : ViewModel() {
    /**
     * JUNIOR_HIGH covers every screen kind other than elementary; device size matters only for
     * elementary.
     */
    enum class ScreenPattern { JUNIOR_HIGH, ELEMENTARY, ELEMENTARY_UNSUPPORTED_DEVICE }

    data class State(
        val isLoading: Boolean = false,
        val tokenExchangeFinished: Boolean = false,
        val screenPattern: ScreenPattern? = null,
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** [output]: whether the screen is large enough for the elementary app (ScreenSizeChecker). */
    fun updateScreenPattern(output: Boolean, screenKind: ScreenKindEnum) {
        /**
         * Example: elementary with output false gives ELEMENTARY_UNSUPPORTED_DEVICE, while any
         * other kind gives JUNIOR_HIGH whatever output is.
         */
        val pattern = when {
            screenKind != ScreenKindEnum.elementary -> ScreenPattern.JUNIOR_HIGH
            output -> ScreenPattern.ELEMENTARY
            else -> ScreenPattern.ELEMENTARY_UNSUPPORTED_DEVICE
        }
        mutableState.update { it.copy(screenPattern = pattern) }
    }

    fun exchangeToken() {
        // Without a stored Aya token nothing runs: isLoading stays false and tokenExchangeFinished
        // never turns true.
        val ayaAccessToken = ayaAuthTokenRepository.getAuthToken() ?: return
        viewModelScope.launch {
            // The Tara token's save is called before the state reports completion. Each call to
            // exchangeToken launches a new exchange.
            collectApiResult(taraAuthRepository.exchangeAccessToken(accessToken = ayaAccessToken)) { loadState ->
                loadState.dataOrNull()?.let { taraAuthTokenRepository.save(token = it) }
                mutableState.update {
                    // A loading or failed result sets tokenExchangeFinished back to false; only a
                    // result with data sets it true.
                    it.copy(isLoading = loadState.isLoading, tokenExchangeFinished = loadState.dataOrNull() != null)
                }
            }
        }
    }
}
