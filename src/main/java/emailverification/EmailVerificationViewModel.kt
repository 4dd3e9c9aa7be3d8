/*
 * Holds the state of the email-verification step and runs its two repository calls: registering
 * the account with the entered code, and sending a code to an address. Input and dialog callbacks
 * each change one field through update and copy. API results from collectApiResult rewrite the
 * loading and error fields as each load state arrives. A successful registration stores the auth
 * token and user id, passes the id on, syncs push settings and emits RegisterSucceeded on a
 * separate effect flow.
 */
package emailverification

import app.account.AccountFormData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.ellanix.tara.core.logger.AnalyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AccountRegisterEmailVerificationRepository
import app.auth.AyaAuthPreferences
import app.support.EventWrapper
import app.support.collectApiResult
import karte.KarteSdk
import app.notification.settings.PushSettingsSyncer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmailVerificationViewModel @Inject constructor(
    private val accountRegisterEmailVerificationRepository: AccountRegisterEmailVerificationRepository,
    private val ayaAuthTokenRepository: AyaAuthPreferences,
    private val setPushNotificationSettingsForKarteUseCase: PushSettingsSyncer
) : ViewModel() {
    /**
     * A non-null emailAddressForResendVerificationCode marks a pending resend request, and
     * showResendCompleteDialog becomes true only after a resend returns data.
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val emailVerificationCode: String?,
        val emailAddressForResendVerificationCode: String?,
        val showResendCompleteDialog: Boolean
    ) {
        /**
         * Computed in the constructor, so every copy() recomputes it: null, "" or "  " give false,
         * and "123456" gives true.
         */
        val isVerificationCodeEntered: Boolean = !emailVerificationCode.isNullOrBlank()

        companion object {
            val defaultState: ViewState = ViewState(
                isLoading = false,
                throwable = null,
                emailVerificationCode = null,
                emailAddressForResendVerificationCode = null,
                showResendCompleteDialog = false
            )
        }
    }

    sealed class ViewEffect {
        data object RegisterSucceeded : ViewEffect()
    }

    private val mutableViewState: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState.defaultState)
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    fun dismissResendCompleteDialog() {
        mutableViewState.update { it.copy(showResendCompleteDialog = false) }
    }

    fun dismissResendConfirmDialog() {
        mutableViewState.update { it.copy(emailAddressForResendVerificationCode = null) }
    }

    fun requestClearThrowable() {
        mutableViewState.update { it.copy(throwable = null) }
    }

    /**
     * Does nothing when no code has been entered, because the let on a null code skips the call.
     * Each load state replaces the whole ViewState, keeping the code that was sent and clearing
     * the resend address and the complete dialog.
     */
    fun registerUserAccounts(formData: AccountFormData, consentId: String) {
        viewModelScope.launch {
            mutableViewState.value.emailVerificationCode?.let {
                collectApiResult(
                    accountRegisterEmailVerificationRepository
                        .registerUserAccounts(it, formData, consentId)
                ) { loadState ->
                    loadState.dataOrNull()?.let {
                        // Runs only for a load state that carries data; loading and error states
                        // go straight to the ViewState rewrite below.
                        ayaAuthTokenRepository.saveAuthToken(it.ayaAccessToken)
                        ayaAuthTokenRepository.saveUserId(it.userId)
                        AnalyticsLogger.setStudentId(it.userId)
                        KarteSdk.setUserId(id = it.userId)
                        setPushNotificationSettingsForKarteUseCase.syncSettings()
                        mutableViewEffect.value =
                            EventWrapper(ViewEffect.RegisterSucceeded)
                    }
                    // Keeps the entered code and resets the resend dialog state
                    mutableViewState.value = ViewState(
                        isLoading = loadState.isLoading(),
                        throwable = loadState.errorOrNull(),
                        emailVerificationCode = it,
                        emailAddressForResendVerificationCode = null,
                        showResendCompleteDialog = false
                    )
                }
            }
        }
    }

    fun resendVerificationCode(emailAddress: String) {
        viewModelScope.launch {
            // Results are merged with copy, so the entered code and the pending address survive.
            // The complete flag is true only for a load state with data.
            collectApiResult(
                accountRegisterEmailVerificationRepository
                    .sendEmailVerificationCode(emailAddress)
            ) { loadState ->
                mutableViewState.update {
                    it.copy(
                        isLoading = loadState.isLoading(),
                        throwable = loadState.errorOrNull(),
                        showResendCompleteDialog = loadState.dataOrNull() != null
                    )
                }
            }
        }
    }

    /**
     * Only records the address; no request is sent until resendVerificationCode runs.
     */
    fun updateEmailAddress(emailAddress: String) {
        mutableViewState.update { it.copy(emailAddressForResendVerificationCode = emailAddress) }
    }

    fun updateVerificationCode(code: String?) {
        mutableViewState.update { it.copy(emailVerificationCode = code) }
    }

    /**
     * Initialized during construction despite its position, so it exists before any launched
     * coroutine writes to it. Because it is a StateFlow, a collector that starts later still
     * receives the last event.
     */
    private val mutableViewEffect = MutableStateFlow<EventWrapper<ViewEffect>?>(null)
    val viewEffect = mutableViewEffect.asStateFlow()
}
