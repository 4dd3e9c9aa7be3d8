/*
 * Drives the home screen: loadInitialData starts the home query, the payment-error flow, the
 * capability request and the banner lookup, and every result is merged into one immutable
 * ViewState held in mutableUiState. One-shot actions, such as opening a meeting or starting an
 * in-app review, go out through the event flow. When the home query returns content,
 * handleOnboardingStatus emits the onboarding event, caches the status in savedStateHandle, logs
 * the missions and starts follow-up requests. The onboarding status comes from the server flag
 * plus that cached value, so load order matters: MissionCompletedNotConfirmed appears only after
 * an earlier load has cached NotFinished.
 */
package jp.ellanix.tara.original.feature.home

import analytics.mission.MissionAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apollo.adapters.ShinkobetsuBannerFragment
import karte.banner.KarteBannerVariable as Banner
import karte.banner.KarteVariableForImageBanner as ImageBanner
import karte.banner.KarteTextBannerVariable as TextBanner
import capability.FeatureCapability
import capability.FeatureCapabilityRepository
import app.graphql.operations.EnterShinkobetsuTutoringQuery
import app.graphql.operations.HomeQuery
import home.MissionRequests
import home.OnboardingMissions
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.core.karte.KarteImageBannerKeys
import jp.ellanix.tara.core.karte.KarteTextBannerKeys
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.original.feature.home.popup.HomePopup
import jp.ellanix.tara.original.feature.home.popup.HomePopupCollector
import jp.ellanix.tara.original.feature.home.popup.NotificationPermissionPopupSource
import jp.ellanix.tara.original.feature.home.popup.AlnoVioAutoSchedulePopupSource
import jp.ellanix.tara.original.feature.home.popup.LandenixGuidePopupSource
import app.banner.BannerValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.FlagRepository as NotificationPermissionRepository
import app.payment.PaymentErrorRepository
import permission.OnRequestNotificationPermissionCompletedUseCase
import app.distribution.DistributionPlatformProvider
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import app.common.util.InAppReviewManager
import app.support.EventWrapper
import app.support.LoadState
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.support.StateFlows.toStateFlow

/**
 * Hilt supplies every dependency; savedStateHandle keeps the cached onboarding status when this
 * ViewModel is recreated.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val apolloWrapper: MissionRequests,
    private val inAppReviewManager: InAppReviewManager,
    private val notificationPermissionRepository: NotificationPermissionRepository,
    private val checkPaymentStatusUseCase: PaymentErrorRepository,
    private val getKarteBannerUseCase: BannerValidator,
    private val onRequestNotificationPermissionCompletedUseCase: OnRequestNotificationPermissionCompletedUseCase,
    private val distributionPlatformProvider: DistributionPlatformProvider,
    private val getFeatureCapabilityUseCase: FeatureCapabilityRepository,
    private val preferencesStore: UserPreferencesRepository
) : ViewModel() {

    companion object {
        /**
         * Key for the last onboarding status, written by cacheOnboardingStatus and read back by
         * getCachedOnboardingStatus.
         */
        private const val CACHED_ONBOARDING_STATUS_KEY = "cached_onboarding_status_key"
        /**
         * Mission id that loadCompletedMissions leaves out of its request and that makes
         * onMissionConfirmed recompute the popup.
         */
        private const val ONBOARDING_MISSION_ID = "onboarding_mission"
    }

    /**
     * Every write goes through copy, so each caller changes only its own fields and leaves the
     * rest as they were.
     */
    private val mutableUiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.EMPTY)
    val uiState: StateFlow<ViewState> = mutableUiState.asStateFlow()

    /**
     * Server flag from the latest home query emission; it is null while loading, on error or when
     * the response lacks data, and getOnboardingStatus then yields Finished.
     */
    private var onboardingCompleted: Boolean? = null
    /**
     * Passed as skipPopup to the notification permission source; changing it does not recompute
     * the popup until updatePopup runs again.
     */
    private var popupSuppressed: Boolean = false

    /**
     * A StateFlow holds only the latest value, so an event set before the previous one is
     * collected replaces it.
     */
    private val mutableEvent: MutableStateFlow<EventWrapper<ViewEvent>?> = MutableStateFlow(null)
    val event = mutableEvent.asStateFlow()

    /**
     * SavedStateHandle can store the enum because Kotlin enum classes are Serializable.
     */
    private fun cacheOnboardingStatus(status: OnboardingStatus) {
        savedStateHandle[CACHED_ONBOARDING_STATUS_KEY] = status
    }

    /**
     * If the server disables review, only prepareReview runs; otherwise the event is emitted when
     * shouldShowReview says so.
     */
    private fun checkInAppReview(inAppReviewEnabled: HomeQuery.InAppReviewEnabled) {
        viewModelScope.launch {
            if (!inAppReviewEnabled.enabled) {
                inAppReviewManager.prepareReview()
                return@launch
            }

            if (inAppReviewManager.shouldShowReview()) {
                mutableEvent.value = EventWrapper(ViewEvent.ExecuteInAppReview)
            }
        }
    }

    /**
     * Runs only after loadInitialData has written content data in the same callback, which is why
     * the checkNotNull below holds.
     */
    private fun handleOnboardingStatus(data: HomeQuery.Data, status: OnboardingStatus) {
        when (status) {
            OnboardingStatus.MissionCompletedNotConfirmed -> {
                mutableEvent.value = EventWrapper(ViewEvent.ReviewStatus.NowFinished)
            }

            OnboardingStatus.Finished -> {
                mutableEvent.value = EventWrapper(ViewEvent.ReviewStatus.AlreadyFinished)
            }

            else -> Unit
        }
        // The cache must be written before any later load, because getOnboardingStatus compares
        // the next server flag against it.
        cacheOnboardingStatus(status)
        val state = checkNotNull(mutableUiState.value.data)
        MissionAnalytics.logHomeMissionsShown(state.missions)
        loadCompletedMissions()
        checkInAppReview(data.inAppReviewEnabled)
        // Only shinkobetsu memberships load the banner fragment.
        if (data.membershipKind.code == MembershipKindCodeEnum.shinkobetsu) {
            fetchShinkobetsuBanner()
        }
    }

    /**
     * ポップアップを更新する。
     */
    private suspend fun updatePopup() {
        // One snapshot is read up front, so all three sources judge the same state even if it
        // changes during the suspending calls.
        val currentState = mutableUiState.value
        // finishedLessonsCount is handed to the Landenix source as its remainingCount.
        val remainingLessons = currentState.data?.finishedLessonsCount
        val enableForceTransitionToLandenix = currentState.data?.enableForceTransitionToLandenix?.enabled == true
        // Sources are passed in a fixed order; the collector and dequeue decide which single popup
        // ends up in the state.
        val queue = HomePopupCollector.collectPopups(
            NotificationPermissionPopupSource(
                viewState = currentState,
                skipPopup = popupSuppressed,
                notificationPermissionRepository = notificationPermissionRepository,
                distributionPlatformProvider = distributionPlatformProvider,
            ),
            AlnoVioAutoSchedulePopupSource(viewState = currentState),
            LandenixGuidePopupSource(
                remainingCount = remainingLessons,
                preferencesStore = preferencesStore,
                forceTransitionToLandenix = enableForceTransitionToLandenix,
            )
        )
        val selected = queue.dequeue()
        mutableUiState.update { current -> current.copy(popup = selected) }
    }

    private fun loadCompletedMissions() {
        // Example: missions [onboarding_mission, X, Y] with X completed_not_confirmed and Y open
        // give the request list [X].
        val missionIds = mutableUiState.value.data?.missions
            ?.filter { it.status == MissionStatus.completed_not_confirmed && it.id != ONBOARDING_MISSION_ID }
            ?.map { it.id }

        if (missionIds.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            // The results are collected, but the empty callback leaves the UI state as it was.
            collectApiResult(this, apolloWrapper.fetchMissions(missionIds)) {}
        }
    }

    private fun getCachedOnboardingStatus(): OnboardingStatus {
        // With nothing cached, as on a first launch, the status defaults to Finished.
        return savedStateHandle.get<OnboardingStatus>(CACHED_ONBOARDING_STATUS_KEY) ?: OnboardingStatus.Finished
    }

    private fun fetchShinkobetsuBanner() {
        viewModelScope.launch {
            // Each emission overwrites isLoading, throwable and the banner fragment together.
            collectApiResult(this, apolloWrapper.fetchMissionDetails()) { state ->
                mutableUiState.update { current ->
                    current.copy(
                        isLoading = state.isLoading(),
                        throwable = state.errorOrNull(),
                        shinkobetsuBannerFragment = state.dataOrNull()
                    )
                }
            }
        }
    }

    fun refreshMissionStatus() {
        viewModelScope.launch {
            // The result is collected without changing the UI state.
            collectApiResult(this, apolloWrapper.fetchDrataVia()) {}
        }
    }

    fun onMissionConfirmed(missionId: String) {
        val currentState = mutableUiState.value
        val data = currentState.data ?: return
        // Only the matching mission in completed_not_confirmed changes; an unknown id or another
        // status leaves the list as it was.
        val updatedMissions = data.missions.map { mission ->
            if (mission.id == missionId && mission.status == MissionStatus.completed_not_confirmed) {
                mission.copy(status = MissionStatus.completed_confirmed)
            } else {
                mission
            }
        }
        mutableUiState.value = currentState.copy(
            data = data.copy(missions = updatedMissions),
            shouldPlayAllMissionsCompletedAnimation = areAllMissionsConfirmed(data.missions)
        )
        if (missionId == ONBOARDING_MISSION_ID) {
            refreshPopup()
        }
    }

    fun isOnboardingNotFinished(): Boolean {
        return getOnboardingStatus() == OnboardingStatus.NotFinished
    }

    fun tryInAppReview() {
        viewModelScope.launch {
            inAppReviewManager.showReviewAfterDelay()
        }
    }

    fun setNotificationPermissionCompleted(value: Boolean) {
        viewModelScope.launch {
            onRequestNotificationPermissionCompletedUseCase.setCompleted(value)
        }
    }

    /**
     * False when there is no data or no sound setting.
     */
    fun isShinkobetsuEnabled(): Boolean = mutableUiState.value.data?.mySoundSetting?.activated ?: false

    fun fetchAnnouncements() {
        viewModelScope.launch {
            collectApiResult(this, apolloWrapper.fetchMissionList()) { state ->
                when (state) {
                    is LoadState.Content -> {
                        val tutoring = state.data as EnterShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring
                        val zoomUrl = tutoring.room?.zoomMeetingUrl
                        // Without a URL no launch event is sent and throwable becomes
                        // MeetingUrlMissingError, though the banner fragment is still stored.
                        if (zoomUrl != null) {
                            mutableEvent.value = EventWrapper(ViewEvent.LaunchZoomMeeting(zoomUrl))
                        }
                        mutableUiState.update { current ->
                            current.copy(
                                isLoading = false,
                                throwable = if (zoomUrl == null) MeetingUrlMissingError else null,
                                shinkobetsuBannerFragment = tutoring.shinkobetsuBannerFragment
                            )
                        }
                    }
                    is LoadState.Error -> {
                        mutableUiState.update { current ->
                            current.copy(isLoading = false, throwable = DataLoadError)
                        }
                    }
                    // Loading only raises the flag and keeps any earlier throwable.
                    LoadState.Loading -> {
                        mutableUiState.update { current ->
                            current.copy(isLoading = true)
                        }
                    }
                }
            }
        }
    }

    fun loadInitialData() {
        viewModelScope.launch {
            // Each emission replaces isLoading, throwable and data, and always resets the
            // all-missions animation flag.
            collectApiResult(this, apolloWrapper.fetchCourses()) { state ->
                val response = state.dataOrNull()
                // Must be set before getOnboardingStatus below, which reads it.
                onboardingCompleted = response?.isOnboardingFinished
                val status = getOnboardingStatus()
                // NotFinished and MissionCompletedNotConfirmed add the onboarding mission to the
                // response through OnboardingMissions; Finished shows the response unchanged.
                val data = when (status) {
                    OnboardingStatus.NotFinished -> {
                        response?.let {
                            OnboardingMissions.withOpenOnboardingMission(it)
                        }
                    }

                    OnboardingStatus.MissionCompletedNotConfirmed -> {
                        response?.let {
                            OnboardingMissions.withCompletedOnboardingMission(it)
                        }
                    }

                    OnboardingStatus.Finished -> response
                }
                mutableUiState.update { current ->
                    current.copy(
                        isLoading = state.isLoading(),
                        throwable = state.errorOrNull(),
                        data = data,
                        shouldPlayAllMissionsCompletedAnimation = false
                    )
                }
                // Only content runs the follow-up work, after the data above has been stored.
                if (state is LoadState.Content) {
                    handleOnboardingStatus(state.data, status)
                }
            }
        }
        // Each call to loadInitialData starts new collectors next to any started earlier.
        checkPaymentStatusUseCase.createPaymentErrorFlow().toStateFlow().onEach {
            mutableUiState.update { current ->
                current.copy(showIabPaymentError = it.dataOrNull())
            }
        }.launchIn(viewModelScope)
        viewModelScope.launch {
            collectApiResult(this, getFeatureCapabilityUseCase.fetchCapability()) { state ->
                mutableUiState.update { current ->
                    current.copy(featureCapability = state.dataOrNull())
                }
            }
        }
        // Runs right away, not in a coroutine: three image keys and three text keys are checked
        // and the valid ones stored, and ViewState later splits them by type.
        val banners = getKarteBannerUseCase.validBanners(
            listOf(
                ImageBanner(KarteImageBannerKeys.TaraHomeImageBanner1),
                ImageBanner(KarteImageBannerKeys.TaraHomeImageBanner2),
                ImageBanner(KarteImageBannerKeys.TaraHomeImageBanner3),
                TextBanner(KarteTextBannerKeys.TaraHomeNewsBanner1),
                TextBanner(KarteTextBannerKeys.TaraHomeNewsBanner2),
                TextBanner(KarteTextBannerKeys.TaraHomeNewsBanner3)
            )
        )
        mutableUiState.update { current ->
            current.copy(karteBanners = banners)
        }
    }

    /**
     * Takes effect on the next updatePopup call only.
     */
    fun setPopupSuppressed(suppressed: Boolean) {
        popupSuppressed = suppressed
    }

    fun refreshPopup() {
        viewModelScope.launch {
            updatePopup()
        }
    }

    fun setSelectedSubjectType(selectedSubjectType: SubjectType) {
        mutableUiState.update { current ->
            current.copy(selectedSubjectType = selectedSubjectType)
        }
    }

    fun areAllMissionsConfirmed(missions: List<HomeQuery.Mission>): Boolean {
        // True when at least one mission is completed_not_confirmed and every other mission is
        // completed_confirmed; an empty list or one with only open missions gives false.
        val (completed, others) = missions.partition { it.status == MissionStatus.completed_not_confirmed }
        if (completed.isEmpty()) return false
        return others.all { it.status == MissionStatus.completed_confirmed }
    }

    fun getOnboardingStatus(): OnboardingStatus {
        // Trace: the first load has the flag false, so NotFinished is cached; the next load has it
        // true, giving MissionCompletedNotConfirmed, which is cached; a later load with true gives
        // Finished.
        val isOnboarded = onboardingCompleted == true && getCachedOnboardingStatus() == OnboardingStatus.NotFinished
        if (isOnboarded) {
            return OnboardingStatus.MissionCompletedNotConfirmed
        }
        // A null flag falls through to Finished.
        return if (onboardingCompleted == false) {
            OnboardingStatus.NotFinished
        } else {
            OnboardingStatus.Finished
        }
    }

    fun clearPopup() {
        // Clears only showIabPaymentError; popup stays as it is.
        mutableUiState.update { current ->
            current.copy(showIabPaymentError = null)
        }
    }

    fun clearKarteBanners() {
        // Resets only the animation flag; karteBanners stays as it is.
        mutableUiState.update { current ->
            current.copy(shouldPlayAllMissionsCompletedAnimation = false)
        }
    }

    fun clearFeatureCapability() {
        // Clears only throwable.
        mutableUiState.update { current ->
            current.copy(throwable = null)
        }
    }

    /**
     * The preference is written before the popup is recomputed so that the Landenix guide source
     * sees the do-not-show-again flag.
     */
    fun savePreferenceAndRefresh() {
        viewModelScope.launch {
            preferencesStore.update(
                PrefKey.JuniorHighDoNotShowAgainLandenixGuideDialogKey,
                true
            )
            updatePopup()
        }
    }

    fun getCompletionSoundEffect(): SoundEffect? {
        // Null without data; if one mission is left to confirm and all others are confirmed, the
        // all-completed sound is chosen.
        val missions = mutableUiState.value.data?.missions ?: return null
        return if (areAllMissionsConfirmed(missions)) {
            SoundEffect.MISSIONS_CONFIRM_ALL_COMPLETED
        } else {
            SoundEffect.MISSIONS_CONFIRM_COMPLETED
        }
    }

    /**
     * Immutable screen state; the banner getters split karteBanners by type, and
     * randomImageBannerIndex draws a new index on each read and falls back to 0 when there are no
     * image banners.
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val data: HomeQuery.Data?,
        val shinkobetsuBannerFragment: ShinkobetsuBannerFragment?,
        val shouldPlayAllMissionsCompletedAnimation: Boolean,
        val popup: HomePopup?,
        val selectedSubjectType: SubjectType,
        val showIabPaymentError: PaymentErrorRepository.ShowIabPaymentError?,
        val karteBanners: List<Banner>?,
        val featureCapability: FeatureCapability?
    ) {
        fun areAllMissionsCompleted(): Boolean {
            if (data == null) return false
            // The isNotEmpty check is needed because all on an empty list is true.
            return data.missions.isNotEmpty() && data.missions.all { it.status == MissionStatus.completed_confirmed }
        }

        /**
         * True only when data exists and its mission list is empty.
         */
        private val hasNoMissions: Boolean
            get() = data?.missions?.isEmpty() == true

        /**
         * Together with isOnboardingPending, this splits an empty mission list by
         * isAlnoVioFinishedInThisWeek; a null flag makes both false.
         */
        val isOnboardingFinished: Boolean
            get() = hasNoMissions && data?.isAlnoVioFinishedInThisWeek == true

        // カルテのバナー
        val imageBanners: List<ImageBanner>?
            get() = karteBanners?.filterIsInstance<ImageBanner>()

        // ImageBanner のインデックス
        val imageBannerIndices: IntRange?
            get() = imageBanners?.indices

        // ImageBanner のインデックスをランダムに取得
        val randomImageBannerIndex: Int
            get() = imageBannerIndices?.randomOrNull() ?: 0

        // カルテのTextBanner
        val textBanners: List<TextBanner>?
            get() = karteBanners?.filterIsInstance<TextBanner>()

        fun countUnconfirmedMissions(): Int {
            // Counts open and completed_not_confirmed missions alike, and gives 0 without data.
            return data?.missions?.count { it.status != MissionStatus.completed_confirmed } ?: 0
        }

        /**
         * Keeps only open and completed_not_confirmed missions; empty without data.
         */
        val openOrNotConfirmedMissions: List<HomeQuery.Mission>
            get() = data?.missions
                ?.filter { it.status == MissionStatus.open || it.status == MissionStatus.completed_not_confirmed }
                ?: emptyList()

        /**
         * Null without data; the result follows setSelectedSubjectType.
         */
        val subjectMissionNames
            get() = data?.subjects
                ?.filter { it.type == selectedSubjectType }
                ?.map { it.subjectCardFragment }

        /**
         * False when the capability or its alnoVio value is missing.
         */
        val isFeatureCapabilityAvailable: Boolean
            get() = if (featureCapability?.alnoVio == null) false else featureCapability.alnoVio

        fun hasIabPayment(): Boolean {
            // False unless dradeZo exists and isHomeAvailable is true.
            return featureCapability?.dradeZo?.isHomeAvailable == true
        }

        val isOnboardingPending: Boolean
            get() = hasNoMissions && data?.isAlnoVioFinishedInThisWeek == false

        companion object {
            /**
             * Initial state with nothing loaded and MAIN as the selected subject.
             */
            val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                data = null,
                shinkobetsuBannerFragment = null,
                shouldPlayAllMissionsCompletedAnimation = false,
                popup = null,
                selectedSubjectType = SubjectType.MAIN,
                showIabPaymentError = null,
                karteBanners = null,
                featureCapability = null
            )
        }
    }

    /**
     * One-shot actions for the screen, each wrapped in EventWrapper on the event flow.
     */
    sealed class ViewEvent {
        data class LaunchZoomMeeting(val zoomUrl: String) : ViewEvent()

        sealed class ReviewStatus : ViewEvent() {
            /**
             * Emitted when the onboarding mission has just been completed but not yet confirmed.
             */
            data object NowFinished : ReviewStatus()
            data object AlreadyFinished : ReviewStatus()
        }

        data object ExecuteInAppReview : ViewEvent()
    }

    /**
     * Singleton error set when the meeting lookup fails, so the screen can match it by identity.
     */
    object DataLoadError : Throwable()

    /**
     * Set when the tutoring data has no meeting URL.
     */
    object MeetingUrlMissingError : Throwable()

    /**
     * Order of values does not matter; getOnboardingStatus chooses among them by flag and cache.
     */
    enum class OnboardingStatus { Finished, MissionCompletedNotConfirmed, NotFinished }
}
