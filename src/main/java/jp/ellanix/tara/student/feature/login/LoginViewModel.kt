/*
 * Runs the student login screen. Typed credentials sit in a ViewState flow, and login() signs in
 * to the aya auth API, then exchanges the aya access token for a tara token. Once both tokens
 * exist, it saves them, sets the analytics, Karte and push user ids, and can also store the
 * credentials. Loading and mapped errors go to state, while results go to events wrapped in
 * EventWrapper. requestCredentials can fill in stored credentials and start login once per
 * ViewModel.
 */
package jp.ellanix.tara.student.feature.login

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthApi
import app.auth.AuthRepository
import app.auth.AyaAuthPreferences
import app.auth.TokenStorage
import app.credentials.CredentialManagerWrapper
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.schema.aya.AyaAuthToken
import karte.KarteSdk
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notification.settings.PushSettingsSyncer
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import app.support.EventWrapper
import app.support.LoadState
import app.support.StateFlows.toStateFlow
import app.auth.asFlow

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val taraAuthRepository: AuthRepository,
    private val taraAuthTokenRepository: TokenStorage,
    private val ayaAuthRepository: AuthApi,
    private val ayaAuthTokenRepository: AyaAuthPreferences,
    private val setPushNotificationSettingsForKarteUseCase: PushSettingsSyncer,
    private val credentialManagerWrapper: CredentialManagerWrapper,
    private val preferencesStore: UserPreferencesRepository,
) : ViewModel() {
    /**
     * Immutable screen snapshot; every setter and the login flow replace it through update with
     * copy, so concurrent writers never lose each other's fields.
     */
    data class ViewState(
        val isLoading: Boolean,
        val error: Throwable?,
        val username: String,
        val password: String,
    ) {
        /**
         * Whitespace-only strings still count as valid because only emptiness is checked.
         */
        val isInputValid: Boolean
            get() = username.isNotEmpty() && password.isNotEmpty()

        companion object {
            val INITIAL =
                ViewState(
                    isLoading = false,
                    error = null,
                    username = "",
                    password = "",
                )
        }
    }

    sealed class LoginEvent {
        data object LoginSuccess : LoginEvent()

        data object RemindGalsaLin : LoginEvent()

        data object LoginFailureNotApplicableGradeUser : LoginEvent()
    }

    private val mutableState = MutableStateFlow(ViewState.INITIAL)
    val state = mutableState.asStateFlow()

    /**
     * Null until the first outcome; each new outcome overwrites the previous value rather than
     * queueing.
     */
    private val mutableEvents = MutableStateFlow<EventWrapper<LoginEvent>?>(null)
    val events = mutableEvents.asStateFlow()

    /**
     * Clears only the shown error. isLoading is driven solely by the login flow.
     */
    fun stopLoading() {
        mutableState.update {
            it.copy(error = null)
        }
    }

    /**
     * Null becomes an empty string, which isInputValid treats as missing input.
     */
    fun setPassword(password: String?) {
        mutableState.update {
            it.copy(password = password.orEmpty())
        }
    }

    fun setUsername(username: String?) {
        mutableState.update {
            it.copy(username = username.orEmpty())
        }
    }

    /**
     * Username and password are read from state at call time, so edits made while a login runs do
     * not affect it. Each call starts its own collection in viewModelScope.
     */
    fun login(saveCredentials: Boolean) {
        if (!state.value.isInputValid) return

        val username = state.value.username
        val password = state.value.password
        val ayaStateFlow =
            ayaAuthRepository.login(
                id = username,
                password = password,
            ).asFlow().toStateFlow()

        // Each aya state becomes a pair with a tara state. The tara exchange starts only on
        // Content, and last() waits for its final state, so that pair is emitted only after the
        // exchange finishes.
        ayaStateFlow.map { ayaState: LoadState<AyaAuthToken> ->
            when (ayaState) {
                is LoadState.Loading -> {
                    Pair(
                        first = ayaState,
                        second = null,
                    )
                }

                is LoadState.Content -> {
                    // the tara token is obtained in exchange for the aya access token
                    Pair(
                        first = ayaState,
                        second =
                            taraAuthRepository
                                .exchangeAccessToken(accessToken = ayaState.data.accessToken)
                                .asFlow()
                                .toStateFlow()
                                .last(),
                    )
                }

                is LoadState.Error -> {
                    Pair(
                        first = ayaState,
                        second = null,
                    )
                }
            }
        }
            .onEach { (ayaState, taraState) ->
                val isLoading = ayaState.isLoading || (taraState?.isLoading ?: false)
                // An aya error takes precedence over a tara error.
                var error = ayaState.errorOrNull ?: taraState?.errorOrNull
                if (error != null) {
                    error =
                        when (error) {
                            is AuthApi.UnknownFailure -> {
                                // This failure is reported as the not-applicable-grade event, and
                                // the error is set to null, so the screen shows no error for it.
                                mutableEvents.value =
                                    EventWrapper(LoginEvent.LoginFailureNotApplicableGradeUser)
                                null
                            }

                            is AuthApi.AuthFailure.ServerErrorFailure -> LoginError.ServerError
                            is AuthApi.AuthFailure.AuthErrorFailure ->
                                LoginError.InvalidCredential

                            is AuthApi.AuthFailure.AccountLockedFailure -> LoginError.AccountLocked
                            else -> error
                        }
                }
                // Runs on every emission before the token check, so loading and error changes
                // appear even when no token results.
                mutableState.update {
                    it.copy(
                        isLoading = isLoading,
                        error = error,
                    )
                }
                // Without tara data (loading or any failure), nothing is saved and no event is
                // sent.
                val taraAuthToken = taraState?.dataOrNull ?: return@onEach
                // Tara data exists only when the aya state was Content, so this check holds.
                val ayaAuthToken: AyaAuthToken =
                    checkNotNull(ayaState.dataOrNull)
                // save aya-token
                ayaAuthTokenRepository.saveAuthToken(ayaAuthToken = ayaAuthToken.accessToken)
                ayaAuthTokenRepository.saveUserId(ayaUserId = ayaAuthToken.userId)
                AnalyticsLogger.setStudentId(ayaAuthToken.userId)
                KarteSdk.setUserId(id = ayaAuthToken.userId)
                // Runs after the Karte user id has been set just above.
                setPushNotificationSettingsForKarteUseCase.syncSettings()

                // save tara-token
                taraAuthTokenRepository.save(token = taraAuthToken)

                // Auto-login from requestCredentials passes false, because those credentials came
                // from the store.
                if (saveCredentials) {
                    credentialManagerWrapper.setCredentials(id = username, password = password)
                }

                // The navigation event is chosen last, after every token and id has been stored.
                handleAyaToken(ayaAuthToken = ayaAuthToken)
            }
            .launchIn(viewModelScope)
    }

    fun clearCredentials() {
        credentialManagerWrapper.clearCredentials()
    }

    /**
     * Example: gradeSlug "g9" with primaryAppKind "aya" and the stored flag false gives
     * RemindGalsaLin. A true flag, another grade, or "AYA" in upper case (the match is
     * case-sensitive) gives LoginSuccess. This method never writes the flag.
     */
    fun handleAyaToken(ayaAuthToken: AyaAuthToken) {
        viewModelScope.launch {
            // g9 students of the AYA app get the high school preparation reminder unless already reminded
            if (
                ayaAuthToken.gradeSlug == "g9" &&
                ayaAuthToken.primaryAppKind == "AYA".lowercase()
            ) {
                // first() reads the current stored value once; an unset key reads as false.
                val hasAlreadyRemindedGalsaLin: Boolean =
                    preferencesStore.observe(
                        PrefKey.GalsaLinAlreadyRemindKey,
                        default = false,
                    ).first()

                if (!hasAlreadyRemindedGalsaLin) {
                    mutableEvents.value =
                        EventWrapper(LoginEvent.RemindGalsaLin)
                } else {
                    mutableEvents.value = EventWrapper(LoginEvent.LoginSuccess)
                }
            } else {
                mutableEvents.value = EventWrapper(LoginEvent.LoginSuccess)
            }
        }
    }

    /**
     * Limits automatic credential retrieval to one attempt per ViewModel instance.
     */
    private var loginStarted = false

    fun requestCredentials(activity: Activity) {
        // loginStarted is set right after launching, not inside the coroutine, so a second call
        // returns at once even while retrieval is pending. It stays true even when no credential
        // is found.
        if (loginStarted) return
        viewModelScope.launch {
            val credential = credentialManagerWrapper.retrieveCredential(activity)
            if (credential != null) {
                mutableState.update {
                    it.copy(username = credential.username, password = credential.password)
                }
                login(saveCredentials = false)
            }
        }
        loginStarted = true
    }

    /**
     * Extends Throwable so these values fit in ViewState.error next to unmapped errors passed
     * through from the login flow.
     */
    sealed class LoginError : Throwable() {
        data object ServerError : LoginError()

        data object AccountLocked : LoginError()

        data object InvalidCredential : LoginError()

        data object Network : LoginError()
    }
}
