/*
 * Drives the launch screen by first watching whether the app needs an update, and only when that
 * flag is known to be false does it decide where to send the user. With no stored login token it
 * cancels study alarms and routes to login. Otherwise it sets the crash-report user ID, queries
 * the screen kind and routes to an elementary, tablet-use or junior-high screen, passing along the
 * launch URI or a delayed deeplink. Loading and error status go out through uiState, while the
 * chosen destination goes out through deeplink. A minimum splash time, measured from the start of
 * onAppLaunch, is kept before navigating unless skipSplash is set.
 */
package jp.ellanix.tara.launch

import app.alarm.usecase.CancelAllAlarms
import app.alarm.usecase.RescheduleAlarms
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AyaAuthPreferences
import app.auth.CheckAppInstructionRepository
import app.auth.TokenStorage
import app.deeplink.DelayedDeeplinkHandler
import app.di.LauncherApi
import di.OctoberLeaves
import app.diagnostics.CrashlyticsUserId
import app.diagnostics.ExitInfoReporter
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.AnalyticsLogger
import karte.KarteKeys
import settings.AppVersionSettings
import app.support.EventWrapper
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * - アップデートが不要な場合は画面種別を取得し、適切な画面へ遷移する
 * - `Access Token`を保持していない場合はログイン画面
 *
 */
@HiltViewModel
internal class LaunchViewModel @Inject constructor(
    private val checkAppInstructionRepository: CheckAppInstructionRepository,
    private val taraAuthTokenRepository: TokenStorage,
    private val ayaAuthTokenRepository: AyaAuthPreferences,
    private val apolloWrapper: LauncherApi,
    private val rescheduleAllStudyAlarmsUseCase: RescheduleAlarms,
    private val cancelAllStudyAlarmsUseCase: CancelAllAlarms,
    private val appExitInfoReporter: ExitInfoReporter,
    private val delayedDeeplinkHandler: DelayedDeeplinkHandler,
) : ViewModel() {
    /**
     * Snapshot for the launch UI. needToUpdate stays null until the update check returns data, and
     * throwable holds the latest load error until resetViewState clears it.
     */
    data class ViewState(
        val isLoading: Boolean,
        val needToUpdate: Boolean?,
        val throwable: Throwable?,
    ) {
        companion object {
            /**
             * Shared starting value: not loading, update need unknown, no error.
             */
            private val EMPTY = ViewState(
                isLoading = false,
                needToUpdate = null,
                throwable = null,
            )

            fun getEmpty() = EMPTY
        }
    }

    /**
     * Only this class writes the flow; state and uiState expose the same flow read-only.
     */
    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.getEmpty())
    private val state: StateFlow<ViewState> = mutableState
    val uiState: StateFlow<ViewState> get() = state

    /** link destinations. */
    sealed class Screen {
        sealed class Destination : Screen() {
            data object LoginScreen : Destination()

            /**
             * deeplinkUri is null when the launch gave no URI and the delayed deeplink handler
             * produced none.
             */
            data class OriginalScreen(
                val deeplinkUri: URI?,
            ) : Destination()

            data object ElementaryUseTabletScreen : Destination()

            data class ElementaryScreen(
                val deeplinkUri: URI?,
            ) : Destination()
        }
    }

    /**
     * Starts null, so observers see no destination until handleLaunch picks one.
     */
    private val mutableDeeplink: MutableStateFlow<EventWrapper<Screen.Destination>?> =
        MutableStateFlow(null)
    val deeplink: StateFlow<EventWrapper<Screen.Destination>?> = mutableDeeplink.asStateFlow()

    /**
     * startTime is taken before the update check, so the splash minimum also covers the time that
     * check takes. reschedule decides, for elementary users, between the full screen with alarms
     * rescheduled and the tablet-use screen.
     */
    fun onAppLaunch(reschedule: Boolean, skipSplash: Boolean, uri: URI?) {
        val startTime = System.currentTimeMillis()
        viewModelScope.launch {
            collectApiResult(checkAppInstructionRepository.observeAppInstructionFlag()) { loadState ->
                val needToUpdate = loadState.dataOrNull
                mutableState.update {
                    it.copy(
                        isLoading = loadState.isLoading,
                        needToUpdate = needToUpdate,
                        throwable = loadState.errorOrNull,
                    )
                }
                // A null flag (still loading or failed) and true (update required) both stop here.
                // The UI reacts to needToUpdate and throwable instead.
                if (needToUpdate != false) return@collectApiResult
                handleLaunch(startTime, reschedule, skipSplash, uri)
            }
        }
    }

    private fun handleLaunch(
        startTime: Long,
        reschedule: Boolean,
        skipSplash: Boolean,
        uri: URI?,
    ) {
        viewModelScope.launch {
            // Runs in its own coroutine so the token check below is not held up by the handler.
            uri?.let { delayedDeeplinkHandler.handle(it) }
        }
        // A missing token means there is no session, so alarms are cancelled and login is shown
        // after the splash wait.
        val loginToken = taraAuthTokenRepository.load()
        if (loginToken == null) {
            viewModelScope.launch {
                waitMinimumSplash(startTime, skipSplash)
                cancelAllStudyAlarmsUseCase()
                mutableDeeplink.update {
                    EventWrapper(Screen.Destination.LoginScreen)
                }
            }
        } else {
            // ユーザIDをセットしてからアプリ終了情報を報告する
            ayaAuthTokenRepository.getUserId()?.let { userId ->
                CrashlyticsUserId.setUserId(userId)
                // Exit info is reported only on API level R (30) or newer, and only when a user ID
                // exists, after that ID has been set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    appExitInfoReporter.reportExitInfos()
                }
            }
            viewModelScope.launch {
                val launcherFlow = apolloWrapper.screenKindQuery()
                collectApiResult(launcherFlow) { loadedState ->
                    mutableState.update {
                        // needToUpdate is left as the update check set it.
                        it.copy(
                            isLoading = loadedState.isLoading,
                            throwable = loadedState.errorOrNull,
                        )
                    }
                    // Emissions without data, such as loading or error, only update state.
                    // Navigation waits for a screen kind.
                    val screenKind = loadedState.dataOrNull ?: return@collectApiResult
                    waitMinimumSplash(startTime, skipSplash)
                    when (screenKind) {
                        ScreenKindEnum.elementary -> {
                            // When reschedule is true, alarms are rescheduled and the elementary
                            // screen gets a URI. When it is false, alarms are cancelled and the
                            // tablet-use screen opens without one.
                            if (reschedule) {
                                rescheduleAllStudyAlarmsUseCase()

                                mutableDeeplink.update {
                                    // URIが無ければ遅延ディープリンクを待つ
                                    val deeplinkUri = uri ?: delayedDeeplinkHandler.awaitDeeplink()
                                    EventWrapper(
                                        Screen.Destination.ElementaryScreen(
                                            deeplinkUri,
                                        ),
                                    )
                                }
                            } else {
                                cancelAllStudyAlarmsUseCase()
                                mutableDeeplink.update {
                                    EventWrapper(Screen.Destination.ElementaryUseTabletScreen)
                                }
                            }
                        }
                        // Alarms are cancelled and OriginalScreen gets the same URI choice as the
                        // elementary path.
                        ScreenKindEnum.junior_high -> {
                            cancelAllStudyAlarmsUseCase()
                            mutableDeeplink.update {
                                val deeplinkUri = uri ?: delayedDeeplinkHandler.awaitDeeplink()
                                EventWrapper(Screen.Destination.OriginalScreen(deeplinkUri))
                            }
                        }
                        ScreenKindEnum.UNKNOWN__ -> {
                            // An unrecognised server value throws inside the collecting coroutine
                            // instead of navigating.
                            throw IllegalStateException("ScreenKindEnum is UNKNOWN__")
                        }
                        else -> {}
                    }
                    // Runs after every emission that carried a screen kind, and suspends until the
                    // handler's await returns.
                    awaitDelayedDeeplinkHandler()
                }
            }
        }
    }

    private suspend fun awaitDelayedDeeplinkHandler() {
        delayedDeeplinkHandler.await()
    }

    private suspend fun waitMinimumSplash(
        startTime: Long,
        skipSplash: Boolean,
    ) {
        if (!skipSplash) {
            // Example: with a 2000 ms minimum and 500 ms spent, it delays 1500 ms. With 2500 ms
            // spent, the negative 500 is coerced to 0, so there is no delay.
            val spentMillis = System.currentTimeMillis() - startTime
            val remainingMillis = OctoberLeaves.splash.minimumDurationMillis() - spentMillis
            delay(remainingMillis.coerceAtLeast(0))
        }
    }

    /**
     * Clears only the error, so isLoading and needToUpdate keep their values.
     */
    fun resetViewState() {
        mutableState.update {
            it.copy(throwable = null)
        }
    }

    /**
     * Wipes both token stores and the stored user ID, resets app version settings, and clears the
     * analytics and crash-report identities.
     */
    fun clearSession() {
        taraAuthTokenRepository.clear()
        ayaAuthTokenRepository.apply {
            clearAuthToken()
            clearUserId()
        }
        AppVersionSettings.clear()
        // Set after clear() so that clear() does not wipe it.
        AppVersionSettings.setLatestVersionCode(2500700)
        AnalyticsLogger.setKarteUserId(KarteKeys.USER_ID.value)
        AnalyticsLogger.clearStudentId()
        CrashlyticsUserId.clearUserId()
    }
}
