/*
 * Keeps the home screen's state as one immutable ViewState in a MutableStateFlow, exposed
 * read-only as uiState, and one-shot sound and navigation events in a second StateFlow of
 * EventWrapper. refreshMissionGrid fetches home data, derives the coin gap, the resolved
 * HomeState, the grid pattern and the bubble flag, and writes them in one update. When a result
 * carries data, it then runs lesson fetches, stores the startup display time, fetches the summary,
 * tracks events and emits a sound. The onboarding savepoint is saved only while kikumaruState is
 * Onboarding, and a success returns it to Normal. The HeaderViewModel built here reads its inputs
 * from the same state flow, and most remaining public methods change one or two ViewState fields
 * through update.
 */
package jp.ellanix.tara.elementary.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.DailyDisplayTimeStore
import app.home.HomeData
import app.home.HomeRepository
import app.home.OnboardingSpotlightAction
import app.home.OnboardingSpotlightPreferences
import app.home.ShowCalvoTraDialog
import app.mission.mutation.MissionMutation
import app.payment.PaymentErrorRepository
import app.prefs.UserPreferencesRepository
import reporting.AlarmReporter
import app.support.LoadState
import app.support.EventWrapper
import app.support.collectApiResult
import app.support.StateFlows.toStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import feature.home.header.HeaderViewModel
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.core.logger.KarteEvent
import jp.ellanix.tara.core.sound.SoundEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking.KarteTracker
import javax.inject.Inject

/**
 * preferencesStore is not kept as a property; it is only handed to the HeaderViewModel below.
 */
@HiltViewModel
class HomeViewModel2 @Inject constructor(
    private val apolloWrapper: HomeRepository,
    private val checkPaymentStatusUseCase: PaymentErrorRepository,
    private val prileRioLogSender: AlarmReporter,
    private val startupSoundHandler: DailyDisplayTimeStore,
    private val missionPagerBubbleDismissRecorder: OnboardingSpotlightPreferences,
    preferencesStore: UserPreferencesRepository,
) : ViewModel() {

    /**
     * showHomeContent starts false, so home content stays hidden until the first fetch result or
     * setHomeContentVisible.
     */
    private val mutableUiState = MutableStateFlow(ViewState.default)
    val uiState: StateFlow<ViewState> = mutableUiState.asStateFlow()

    /**
     * Holds only the latest event, null before the first one; because a StateFlow conflates, a
     * collector that is slow to read may miss an event that is replaced right after it is set.
     */
    private val mutableNavigation = MutableStateFlow<EventWrapper<HomeEvent>?>(null)
    val navigationEvents: StateFlow<EventWrapper<HomeEvent>?> = mutableNavigation.asStateFlow()

    /**
     * Runs in viewModelScope, so its work ends with this view model; both input flows are mapped
     * from mutableUiState and follow every update, and the badge flag reads false while homeData
     * is null.
     */
    private val preferencesHandler: HeaderViewModel = HeaderViewModel(
        preferencesStore = preferencesStore,
        coroutineScope = viewModelScope,
        kikumaruStateFlow = mutableUiState.map { it.kikumaruState },
        enabledAchievementBadgeFlow = mutableUiState.map {
            it.homeData?.enableAchievementBadge ?: false
        },
    )

    /**
     * Returns the same header instance on every read.
     */
    val preferencesState: HeaderViewModel
        get() = preferencesHandler

    /**
     * オンボーディングのセーブポイントを更新し、成功したら指定されたアクションへ遷移する。
     */
    fun showOnboardingSpotlight(action: OnboardingSpotlightAction?) {
        handleUpdateOnboardingSavepoint(action)
    }

    sealed class HomeEvent {
        data class PlaySoundEffect(val soundEffect: SoundEffect) : HomeEvent()
        data class OnboardingNavigation(val onboardingSpotlightAction: OnboardingSpotlightAction) : HomeEvent()
        data object NavigateToCalvoTra : HomeEvent()
    }

    sealed class HomeError {
        data class RequestHomeDataError(val throwable: Throwable) : HomeError()
        /**
         * onRetry calls showOnboardingSpotlight with the same action, so a retry checks again
         * whether the current state is still Onboarding.
         */
        data class UpdateOnboardingSavepointError(
            val throwable: Throwable,
            val onRetry: () -> Unit,
        ) : HomeError()
    }

    data class ViewState(
        val isLoading: Boolean,
        val error: HomeError?,
        val homeData: HomeData?,
        val landenixCoinGapCount: Int,
        val showIabPaymentError: PaymentErrorRepository.ShowIabPaymentError?,
        val kikumaruState: HomeState,
        val missionGridPattern: HomeMissionGridPattern?,
        val showMissionPagerNavigationBubble: Boolean,
        val showLandenixCoinDialog: Boolean,
        val showCalvoTraDialog: ShowCalvoTraDialog?,
        val showHomeContent: Boolean,
    ) {
        /**
         * True when homeData reports isCompletedConfirmed or hasNoRecommendedLessons; false while
         * homeData is null.
         */
        val hasPendingMission: Boolean
            get() = homeData?.let {
                it.isCompletedConfirmed || it.hasNoRecommendedLessons
            } ?: false

        companion object {
            val default: ViewState = ViewState(
                isLoading = false,
                error = null,
                homeData = null,
                landenixCoinGapCount = 0,
                showIabPaymentError = null,
                kikumaruState = HomeState.Normal,
                missionGridPattern = null,
                showMissionPagerNavigationBubble = false,
                showLandenixCoinDialog = false,
                showCalvoTraDialog = null,
                showHomeContent = false,
            )
        }
    }

    /**
     * Resets only showCalvoTraDialog; isLoading and the other dialog flags keep their values.
     */
    fun clearLoadingAndDialogs() {
        mutableUiState.update {
            it.copy(
                showCalvoTraDialog = null,
            )
        }
    }

    /**
     * The dismissal is recorded first, so later refreshes compute the bubble flag as false through
     * isOnboardingShown.
     */
    fun dismissMissionPagerBubble() {
        viewModelScope.launch {
            missionPagerBubbleDismissRecorder.markOnboardingShown()
            mutableUiState.update {
                it.copy(showMissionPagerNavigationBubble = false)
            }
        }
    }

    /**
     * Only the coin gap is zeroed; showLandenixCoinDialog is unchanged.
     */
    fun dismissDialogs() {
        mutableUiState.update {
            it.copy(landenixCoinGapCount = 0)
        }
    }

    fun refreshMissionGrid() {
        // Read before the launch, so every result of this fetch is compared with the coin count
        // shown when the call was made; with no earlier data the gap stays 0.
        val previousLandenixCoinCount = uiState.value.homeData?.landenixCoinCount
        viewModelScope.launch {
            // Every result handed to this block rewrites the state, and one without data sets
            // homeData and missionGridPattern to null.
            collectApiResult(apolloWrapper.fetchHomeData()) { result ->
                val data = result.dataOrNull?.first
                // Coin gap is the rise in landenixCoinCount since the previous home data; a drop,
                // no earlier count, or no new data all give 0. Example: previous 120, now 150
                // gives 30; previous 150, now 120 gives 0.
                val landenixCoinGapCount = data?.let {
                    previousLandenixCoinCount?.let { previous ->
                        if (data.landenixCoinCount > previous) {
                            data.landenixCoinCount - previous
                        } else {
                            0
                        }
                    } ?: 0
                } ?: 0

                // Resolved from the second element of the result pair, the data and whether the
                // startup display is still pending today; falls back to Normal when there is no
                // data.
                val nextKikumaruState = data?.let {
                    HomeStateResolver.resolve(
                        result.dataOrNull?.second,
                        data,
                        startupSoundHandler.isNotDisplayedToday(),
                    )
                } ?: HomeState.Normal
                // Null when there is no data or no recommendedLessonsState.
                val missionGridPattern = data?.recommendedLessonsState?.let { HomeMissionGridPattern.patternFor(it) }
                // The bubble shows only for pattern B and only until a dismissal has been
                // recorded.
                val shouldShowMissionPagerNavigationBubble =
                    missionGridPattern == HomeMissionGridPattern.B &&
                    !missionPagerBubbleDismissRecorder.isOnboardingShown()

                // showHomeContent becomes true for every result, including loading and error
                // results.
                mutableUiState.update {
                    it.copy(
                        isLoading = result.isLoading,
                        error = result.errorOrNull?.let(HomeError::RequestHomeDataError),
                        homeData = data,
                        landenixCoinGapCount = landenixCoinGapCount,
                        kikumaruState = nextKikumaruState,
                        missionGridPattern = missionGridPattern,
                        showMissionPagerNavigationBubble = shouldShowMissionPagerNavigationBubble,
                        showHomeContent = true,
                    )
                }
                // Follow-up calls, tracking and sound run only when the result carries data.
                if (data != null) {
                    handleMissionResult(nextKikumaruState, data)
                }
            }
        }
    }

    fun sendPrileRioLog() {
        viewModelScope.launch {
            prileRioLogSender.reportAlarmSettings()
        }
    }

    /**
     * Returns without change when there is no home data or no calvoTraLockedStatus.
     */
    fun showCalvoTraDialog() {
        val data = uiState.value.homeData ?: return
        val category = data.calvoTraLockedStatus ?: return
        mutableUiState.update {
            it.copy(showCalvoTraDialog = ShowCalvoTraDialog(category))
        }
    }

    fun setHomeContentVisible(visible: Boolean) {
        mutableUiState.update {
            it.copy(showHomeContent = visible)
        }
    }

    fun showLandenixCoinDialog() {
        mutableUiState.update {
            it.copy(showLandenixCoinDialog = true)
        }
    }

    /**
     * Every call starts another collection in viewModelScope; a state without data sets
     * showIabPaymentError back to null.
     */
    fun observePaymentResult() {
        checkPaymentStatusUseCase.createPaymentErrorFlow()
            .toStateFlow()
            .onEach { state ->
                mutableUiState.update {
                    it.copy(showIabPaymentError = state.dataOrNull)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears only the error field.
     */
    fun clearTransientState() {
        mutableUiState.update { it.copy(error = null) }
    }

    /**
     * Clears only the payment error.
     */
    fun clearRetryState() {
        mutableUiState.update { it.copy(showIabPaymentError = null) }
    }

    /**
     * Returning to Normal also stops handleUpdateOnboardingSavepoint from saving, since it
     * requires an Onboarding state.
     */
    fun clearKikumaruState() {
        mutableUiState.update { it.copy(kikumaruState = HomeState.Normal) }
    }

    /**
     * Only hides the coin dialog.
     */
    fun clearMissionGrid() {
        mutableUiState.update { it.copy(showLandenixCoinDialog = false) }
    }

    /**
     * The dialog is closed before the navigation event is emitted.
     */
    fun navigateToCalvoTra() {
        mutableUiState.update { it.copy(showCalvoTraDialog = null) }
        mutableNavigation.value = EventWrapper(HomeEvent.NavigateToCalvoTra)
    }

    /**
     * Same path as refreshMissionGrid, so the coin gap is measured against the data shown now.
     */
    fun retryMissionGrid() {
        refreshMissionGrid()
    }

    private fun handleUpdateOnboardingSavepoint(action: OnboardingSpotlightAction?) {
        // Captured before launching, so the savepoint sent is the one current at call time, and a
        // failed or loading result puts this state back.
        val currentKikumaruState = uiState.value.kikumaruState
        // Does nothing when the state is not Onboarding; in that case the action is not navigated
        // either.
        if (currentKikumaruState !is HomeState.Onboarding) return
        viewModelScope.launch {
            collectApiResult(apolloWrapper.saveOnboardingSavepoint(currentKikumaruState.savepoint)) { result ->
                val success = result is LoadState.Content
                mutableUiState.update {
                    it.copy(
                        isLoading = result.isLoading,
                        error = result.errorOrNull?.let { throwable ->
                            HomeError.UpdateOnboardingSavepointError(throwable) {
                                showOnboardingSpotlight(action)
                            }
                        },
                        kikumaruState = if (success) HomeState.Normal else currentKikumaruState,
                    )
                }
                // Navigation happens only after a successful save and only for a non-null action.
                if (success && action != null) {
                    mutableNavigation.value = EventWrapper(HomeEvent.OnboardingNavigation(action))
                }
                // The onboarding-end event is tracked only when the saved savepoint was
                // recommended_lessons.
                if (success && currentKikumaruState.savepoint == ElementaryOnboardingSavepoint.recommended_lessons) {
                    KarteTracker.track(KarteEvent.ELEMENTARY_ONBOARDING_END)
                }
            }
        }
    }

    /**
     * Runs in order: lesson fetches, saving the startup time, the summary fetch with tracking, the
     * sound event, and the view log.
     */
    private suspend fun handleMissionResult(
        result: HomeState,
        data: HomeData,
    ) {
        sendLessonStartLogs(data.completedNotConfirmedLessons)
        if (result is HomeState.StartUp) {
            startupSoundHandler.saveDisplayTime()
        }
        if (data.isCompletedNotConfirmed) {
            // Started in its own coroutine with its result ignored, so the sound event and view
            // log do not wait for it.
            viewModelScope.launch {
                collectApiResult(apolloWrapper.fetchHomeSummary()) { }
            }
            KarteTracker.track(KarteEvent.ELEMENTARY_MISSION_ALL_COMPLETE)
        }

        val isCompleted = data.isCompletedConfirmed
        // Example: StartUp or Normal with isCompletedConfirmed gives ELEMENTARY_MISSION_COMPLETED;
        // any other state uses its own sound, and a null sound emits no event.
        val soundEffect = if (isCompleted && (result is HomeState.StartUp || result is HomeState.Normal)) {
            SoundEffect.ELEMENTARY_MISSION_COMPLETED
        } else {
            result.sound
        }
        soundEffect?.let { effect ->
            mutableNavigation.value = EventWrapper(HomeEvent.PlaySoundEffect(effect))
        }
        // Logged for every result that carries data, so one refresh can log more than once.
        HomeAnalytics.HomeScreenLogger.instance.logView(data.enableAchievementBadge)
    }

    /**
     * Launches one coroutine per lesson, so the fetches run side by side with their results
     * ignored; an empty list starts nothing.
     */
    private fun sendLessonStartLogs(lessons: List<MissionMutation.Lesson>) {
        lessons.forEach { lesson ->
            viewModelScope.launch {
                collectApiResult(apolloWrapper.fetchLesson(lesson.missionCardFragment.id)) {}
            }
        }
    }
}
