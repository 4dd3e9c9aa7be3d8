/*
 * Hosts the home screen as Compose UI inside a Fragment and wires each action from HomeScreen to
 * an analytics log followed by navigation or a HomeViewModel call. HomeViewModel exposes uiState,
 * which the composition collects, and a one-shot event stream, collected from onViewCreated, that
 * drives review-status handling, the in-app review flow and opening meeting URLs. Navigation goes
 * either through injected navigation objects or through lambda properties that the host must
 * assign before the matching action fires. A spotlight overlay is added straight to the activity's
 * decor view when HomeScreen reports its anchor area, and it is removed in onDestroyView. Each
 * onResume records the notification permission state and then reloads data.
 */
package jp.ellanix.tara.original.feature.home

import analytics.mission.MissionAnalytics.logScreenEvent
import android.Manifest
import android.content.ActivityNotFoundException
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import navigation.CourseListNavigation
import navigation.DradeZoNavigation
import navigation.MissionDescriptionNavigation
import navigation.MissionDetailNavigation
import navigation.MissionDetailNavigationInput
import navigation.MissionListNavigation
import navigation.MissionSettingModalNavigation
import navigation.AlnoVioNavigation
import navigation.TaraSearchNavigation
import backhandler.BackHandlerEnabled
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import common.R as CommonR
import java.util.Locale
import javax.inject.Inject
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.KarteEvent
import jp.ellanix.tara.core.logger.LearningReferrer
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.original.feature.home.composables.HomeBottomTableCell
import jp.ellanix.tara.original.feature.home.composables.HomeCarouselCallbacks
import jp.ellanix.tara.original.feature.home.composables.HomeScreen
import jp.ellanix.tara.original.feature.home.composables.HomeSpotlightOverlay
import jp.ellanix.tara.original.feature.home.composables.HomeToggleCallbacks
import jp.ellanix.tara.student.navigation.LandenixDestination
import app.logging.Logger.ErrorReporter as ErrorLogger
import feature.home.mission.HomeListCallbacks
import missioncard.MissionListCallbacks
import jp.ellanix.tara.original.navigation.result.MissionSubjectSettingResultCallback as MissionSubjectResultCallback
import navigation.CourseDetailNavigation as CourseNavigation
import navigation.LearningNavigation
import navigation.MyPageRoutes
import navigation.NewsNavigation
import navigation.LandenixNavigation
import navigation.UpsellNavigation
import notification.handleNotificationPermissionResult
import notification.requestNotificationPermission
import overlay.bindOverlayToLifecycle
import app.analytics.event.HomeAnalyticsLogger
import review.notifyReviewStatusHandled
import app.environment.ServerEnvStore
import app.sound.SoundEffectPlayer
import app.fragment.SubjectCardFragment as SubjectCard
import analytics.ScreenInfo
import tracking.KarteTracker.track as sendKarteEvent
import analytics.ScreenTracker.logScreenView as trackScreenView
import app.support.ExternalLinks.buildViewIntent
import app.support.collectEventWithLifecycle
import app.support.createDialog
import app.support.ExternalLinks.openInCustomTab
import app.support.ExternalLinks.openUrlFromActivity

/**
 * Implements MissionSubjectResultCallback because the subject setting modal is shown with this
 * fragment as its target, and it reports back through onSubjectsSaved.
 */
class HomeFragment : HomeFragmentBase(), MissionSubjectResultCallback {

    companion object {
        /**
         * A single ScreenInfo instance, so screenName and screen() always return the same object.
         */
        private val SCREEN_NAME = ScreenInfo("home")

        val screenName: ScreenInfo
            get() = SCREEN_NAME

        fun screen(): ScreenInfo = SCREEN_NAME
    }

    /** ミッション一覧への遷移 */
    lateinit var onNavigateToMissionList: () -> Unit

    /** コース一覧への遷移 */
    lateinit var onNavigateToCourseList: (SubjectCard) -> Unit

    /** 高校入試への遷移 */
    lateinit var onNavigateToDradeZo: () -> Unit

    /**
     * Assigned by the host; it is invoked only when the header toggle reports isDrataVia as true.
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onNavigateToAlnoVio: () -> Unit

    /**
     * Assigned by the host; it is invoked from the auto-schedule button of the schedule dialog,
     * after the mission status refresh.
     */
    lateinit var onNavigateToAlnoVioScheduleList: () -> Unit

    /** ミッション詳細への遷移 */
    lateinit var onNavigateToMissionDetail: (MissionDetailNavigationInput) -> Unit

    /**
     * Assigned by the host; it is invoked from the header's didClickDrataVia after the study
     * streak click is logged.
     */
    lateinit var onNavigateToDrataVia: () -> Unit

    /** 効果音の再生を管理する */
    @Inject lateinit var soundEffector: SoundEffectPlayer

    /** サーバー環境を保持する */
    @Inject lateinit var serverEnvStore: ServerEnvStore

    /** 有料会員機能への遷移を管理するドメイン */
    @Inject lateinit var upsellNavigation: UpsellNavigation

    /**
     * Used by onOpenMissionDescription to open the mission description.
     */
    @Inject lateinit var missionDescriptionNavigation: MissionDescriptionNavigation

    /** ミッション科目設定モーダルを表示するためのナビゲーション */
    @Inject lateinit var missionSubjectSettingNavigation: MissionSettingModalNavigation

    /**
     * Used only while onboarding is unfinished, to build an Intent that starts mission detail as a
     * separate activity.
     */
    @Inject lateinit var missionDetailNavigation: MissionDetailNavigation

    /** 検索画面に遷移するためのナビゲーション */
    @Inject lateinit var taraSearchNavigation: TaraSearchNavigation

    @Inject lateinit var courseNavigation: CourseNavigation

    /** おしらせ画面に遷移するためのナビゲーション */
    @Inject lateinit var newsNavigation: NewsNavigation

    /** マイページ画面に遷移するためのナビゲーション */
    @Inject lateinit var myPageNavigation: MyPageRoutes

    @Inject lateinit var missionListNavigation: MissionListNavigation

    @Inject lateinit var contentSearchNavigation: CourseListNavigation

    @Inject lateinit var contentEffector: DradeZoNavigation

    /** さぷもん関連画面に遷移するためのナビゲーション */
    @Inject lateinit var landenixNavigation: LandenixNavigation

    /**
     * Opens schedule registration, either plain from the header toggle or with a kind id from the
     * manual schedule dialog button.
     */
    @Inject lateinit var alnoVioNavigation: AlnoVioNavigation

    /**
     * Opens a lesson when a DraneFenCard is clicked.
     */
    @Inject lateinit var learningNavigation: LearningNavigation

    /**
     * Scoped to this fragment, so the view model outlives view recreation, and the uiState and
     * events survive it.
     */
    private val viewModel by viewModels<HomeViewModel>()

    /**
     * Holds the spotlight overlay while it is attached to the decor view. A non-null value is what
     * blocks a second overlay from being added.
     */
    private var composeView: ComposeView? = null

    /**
     * Re-reads the status from the view model on every access, so the back callback always sees
     * the current value.
     */
    val onboardingStatus: HomeViewModel.OnboardingStatus
        get() = viewModel.getOnboardingStatus()

    /**
     * If buildViewIntent yields null, nothing happens. If no activity can handle the intent, an
     * error dialog with an empty OK action is shown instead of crashing.
     */
    private fun openUrlInBrowser(activity: ComponentActivity, url: String) {
        buildViewIntent(url)?.let {
            try {
                activity.startActivity(it)
            } catch (e: ActivityNotFoundException) {
                createDialog(
                    activity,
                    activity,
                    CommonR.string.browser_error_title,
                    CommonR.string.browser_error_message,
                    CommonR.string.browser_error_ok,
                ) { }
            }
        }
    }

    /**
     * Collection is bound to viewLifecycleOwner, so events are handled only while the view exists.
     * It is started from onViewCreated, which makes that owner available.
     */
    private fun observeViewModelEvents() = viewModel.event.collectEventWithLifecycle(viewLifecycleOwner) {
        when (it) {
            is HomeViewModel.ViewEvent.ReviewStatus.NowFinished -> {
                notifyReviewStatusHandled(screenName.value)
            }
            is HomeViewModel.ViewEvent.ReviewStatus.AlreadyFinished -> {
                // Unlike NowFinished, the already-finished case also clears the view model's popup
                // before reporting the review status as handled.
                viewModel.clearPopup()
                notifyReviewStatusHandled(screenName.value)
            }
            is HomeViewModel.ViewEvent.ExecuteInAppReview -> {
                requestInAppReview()
            }
            is HomeViewModel.ViewEvent.LaunchZoomMeeting -> {
                // The cast assumes the host activity is a ComponentActivity; any other host would
                // throw ClassCastException here.
                openUrlInBrowser(requireActivity() as ComponentActivity, it.zoomUrl)
            }
        }
    }

    /**
     * Logs the card tap first, then chooses the route based on the onboarding state.
     */
    private fun navigateToMission(missionId: String) {
        logScreenEvent(screenName, FirebaseAnalyticsComponent.CARD, "mission")

        // During onboarding, mission detail is launched as an activity through
        // missionDetailNavigation. Afterwards, it goes through the host-assigned lambda, which
        // must be set by then.
        if (viewModel.isOnboardingNotFinished()) {
            startActivity(missionDetailNavigation.createIntent(missionId, screenName))
        } else {
            onNavigateToMissionDetail(MissionDetailNavigationInput(missionId, screenName))
        }
    }

    /**
     * Removes the overlay from the decor view if one is present, then clears the reference so
     * showOverlayFrom can add a new one later.
     */
    private fun removeComposeView() {
        composeView?.let {
            (requireActivity().window.decorView as ViewGroup).removeView(it)
        }
        composeView = null
    }

    /**
     * Can be called many times as HomeScreen reports the anchor; the null check keeps the overlay
     * to one at a time.
     */
    private fun showOverlayFrom(targetRect: Rect) {
        if (composeView != null) {
            return
        }

        composeView = ComposeView(requireActivity()).apply {
            setContent {
                // The overlay is drawn around targetRect. Its callback sends the user to the fixed
                // onboarding mission id through the usual navigateToMission path.
                HomeSpotlightOverlay(targetRect) {
                    navigateToMission("onboarding_mission")
                }
            }
        }

        // Called before the view is attached to the decor view, with the fragment's view
        // lifecycle, so the overlay's composition has that owner once it is added.
        bindOverlayToLifecycle(requireActivity(), viewLifecycleOwner)

        (requireActivity().window.decorView as ViewGroup).addView(
            composeView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // The callback is owned by the fragment, so it is removed when the fragment is destroyed.
        // Until onboarding is Finished, it consumes back presses and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (onboardingStatus == HomeViewModel.OnboardingStatus.Finished) {
                // Disabling itself before calling onBackPressed lets the dispatcher fall through
                // to the next handler, which avoids re-entering this callback. Re-enabling
                // afterwards keeps it active for the next press.
                isEnabled = false
                requireActivity().onBackPressed()
                isEnabled = true
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view is detached, which fits fragments whose views are torn down and recreated.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            // Collection stops below STARTED, so the UI reflects view model state only while the
            // view is visible.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // serverEnv supplies the base URLs used by tapOtherCourse and tapManageServer, so
            // those links follow the current server environment.
            val serverEnv by serverEnvStore.collectAyaServerEnvWithLifecycle()
            // Passes a predicate that is true once uiState holds data.
            BackHandlerEnabled { uiState.data != null }

            // Every user-facing callback below follows the same order: log the screen event first,
            // then act.
            HomeScreen(
                viewState = uiState,
                shouldShowSubjectFilterButton = viewModel.isOnboardingNotFinished(),
                currentDayOfMonth = calculateWindowSizeClass(requireActivity()).widthSizeClass,
                homeAppBarActions = object : HomeCarouselCallbacks {
                    override fun newsClicked() {
                        logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "news")
                        newsNavigation.openNews()
                    }

                    override fun contentSearchClicked() {
                        logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "content-search")
                        taraSearchNavigation.open()
                    }

                    override fun marketingClicked() {
                        logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "mypage")
                        myPageNavigation.openMyPage()
                    }
                },
                homeHeaderActions = object : HomeToggleCallbacks {
                    override fun didClickDrataVia() {
                        HomeAnalyticsLogger.logStudyStreakHeaderClick()
                        onNavigateToDrataVia()
                    }

                    override fun didClickExamReport() {
                        HomeAnalyticsLogger.logLandenixHeaderClick()
                        landenixNavigation.openLandenix(LandenixDestination.Top, ScreenKindEnum.junior_high)
                    }

                    // The logged event is the same for both toggle states. Only the navigation
                    // differs: the host lambda for true, and schedule registration for false.
                    override fun didChangeToggleState(isDrataVia: Boolean) {
                        HomeAnalyticsLogger.logAlnoVioHeaderClick()
                        if (isDrataVia) {
                            onNavigateToAlnoVio()
                        } else {
                            alnoVioNavigation.openScheduleRegister()
                        }
                    }
                },
                homeBottomTableCellActions = object : HomeBottomTableCell.Callbacks {
                    // Each cell callback logs through logScreenEvent, and .also runs the action
                    // afterwards, so the log always comes before the navigation.
                    override fun tapLearning() = logScreenEvent(screenName, FirebaseAnalyticsComponent.LIST_ITEM, "learning-guide")
                        .also { openInCustomTab(requireContext(), viewLifecycleOwner, "https://guide.example/guide/junior/") }

                    // Builds the URL by appending a fixed path to the environment's learnBaseUrl.
                    override fun tapOtherCourse() = logScreenEvent(screenName, FirebaseAnalyticsComponent.LIST_ITEM, "other-grade-course")
                        .also { (requireActivity() as ComponentActivity).openUrlFromActivity("${serverEnv.learnBaseUrl}/ja/course_sets") }

                    // Only sends a KarteEvent; no screen is opened from here.
                    override fun tapLine() = logScreenEvent(screenName, FirebaseAnalyticsComponent.LIST_ITEM, "line")
                        .also { sendKarteEvent(KarteEvent.TARA_LINE_POPUP) }

                    // Logs under the high-school-exam label and opens DradeZo through the
                    // host-assigned lambda.
                    override fun tapRetry() = logScreenEvent(screenName, FirebaseAnalyticsComponent.LIST_ITEM, "high-school-exam")
                        .also { onNavigateToDradeZo() }

                    override fun tapManageServer() = logScreenEvent(screenName, FirebaseAnalyticsComponent.LIST_ITEM, "support-web")
                        .also { (requireActivity() as ComponentActivity).openUrlFromActivity(serverEnv.manageBaseUrl) }
                },
                homeMissionCarouselCardActions = object : HomeListCallbacks {
                    // Plays a sound only when isShinkobetsuEnabled is true and the view model
                    // supplies an effect. A null effect leaves this silent.
                    override fun completeAllMissionSparkleEffect() {
                        if (viewModel.isShinkobetsuEnabled()) {
                            viewModel.getCompletionSoundEffect()?.let {
                                soundEffector.play(it)
                            }
                        }
                    }

                    // Marks the mission as confirmed in the view model once its animation has run.
                    override fun flareAnimation(missionId: String) {
                        viewModel.onMissionConfirmed(missionId)
                    }

                    override fun tapNavigateMission(missionId: String) {
                        navigateToMission(missionId)
                    }
                },
                homeMissionAllCompletedActions = object : MissionListCallbacks {
                    // Expanding the list clears the Karte banners through the view model.
                    override fun expandMissionList() {
                        viewModel.clearKarteBanners()
                    }

                    // Plays the fixed all-completed effect under the same isShinkobetsuEnabled
                    // condition as the sparkle effect.
                    override fun completeAllMissionTapEffect() {
                        if (viewModel.isShinkobetsuEnabled()) {
                            soundEffector.play(SoundEffect.MISSIONS_ALL_COMPLETED)
                        }
                    }
                },
                onRetry = {
                    logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "error-retry")
                    viewModel.loadInitialData()
                },
                onViewMoreMissionClicked = {
                    logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "all-mission")
                    onNavigateToMissionList()
                },
                onOpenMissionDescription = {
                    logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "mission-description")
                    missionDescriptionNavigation.openMissionDescription()
                },
                onOpenMissionSubjectSetting = {
                    logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "mission-settings")
                    missionSubjectSettingNavigation.show(this@HomeFragment)
                },
                onSpotlightAnchorAreaShown = {
                    showOverlayFrom(it)
                },
                onSubjectClicked = {
                    logScreenEvent(screenName, FirebaseAnalyticsComponent.CARD, "subject", it.code)
                    onNavigateToCourseList(it)
                },
                onLandenixBannerClicked = {
                    logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "landenix")
                    landenixNavigation.openLandenix(LandenixDestination.Top, ScreenKindEnum.junior_high)
                },
                onNewsBannerDetailClicked = { url ->
                    logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "news-banner")
                    openInCustomTab(requireContext(), viewLifecycleOwner, url)
                },
                onPromoteUpsell = { screenKind ->
                    logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "upsell-payment")
                    upsellNavigation.showUpsell(screenKind)
                },
                onSubjectTabSelected = { subjectType ->
                    logScreenEvent(
                        screenName,
                        FirebaseAnalyticsComponent.TAB,
                        subjectType.name.lowercase(Locale.ROOT) + "-subject",
                    )
                    viewModel.setSelectedSubjectType(subjectType)
                },
                onShinkobetsuEnterRoomClick = {
                    logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "shinkobetsu-start-tutoring")
                    viewModel.fetchAnnouncements()
                },
                onDismissShinkobetsuError = viewModel::clearFeatureCapability,
                navigateToGooglePlay = { startActivity(it.nextScreenIntent) },
                onDismissIabPaymentError = viewModel::clearPopup,
                onKarteBannerClicked = { destinationUrl ->
                    (requireActivity() as ComponentActivity).openUrlFromActivity(destinationUrl)
                },
                onNotificationDialogPositiveClicked = {
                    requestNotificationPermission(this@HomeFragment)
                },
                onCloseLandenixGuideDialog = viewModel::savePreferenceAndRefresh,
                onNavigateToLandenix = {
                    landenixNavigation.openLandenix(LandenixDestination.Top, ScreenKindEnum.junior_high)
                },
                alnoVioScheduleDialogAutoScheduleClicked = {
                    viewModel.refreshMissionStatus()
                    onNavigateToAlnoVioScheduleList()
                },
                alnoVioScheduleDialogManualScheduleClicked = { alnoVioKindId ->
                    viewModel.refreshMissionStatus()
                    alnoVioNavigation.openScheduleRegisterWithKind(alnoVioKindId)
                },
                onClickDraneFenCard = { topicCode, lessonCode ->
                    learningNavigation.openLearning(
                        lessonCode,
                        topicCode,
                        null,
                        false,
                        LearningReferrer.LESSON_CURATION,
                        screenInfo = screenName,
                    )
                },
            )
        }
    }

    /**
     * Despite the name, this only sets the view model's popup suppression flag; resumeAutoRefresh
     * clears it.
     */
    fun pauseAutoRefresh() {
        viewModel.setPopupSuppressed(true)
    }

    fun resumeAutoRefresh() {
        viewModel.setPopupSuppressed(false)
    }

    /**
     * The overlay lives on the activity's decor view, not in this fragment's view, so it must be
     * removed here or it would outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeComposeView()
    }

    //region permissions
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The result comes from the request made by onNotificationDialogPositiveClicked and is
        // passed on with this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handleNotificationPermissionResult(this, requestCode, grantResults)
    }
    //endregion

    override fun onResume() {
        super.onResume()

        trackScreenView(screenName)

        // Below API 33 the flag is always true, since POST_NOTIFICATIONS does not apply there.
        // From 33 on it is true only if the check returns 0, which is PERMISSION_GRANTED.
        val isAllowedFlag = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) || requireContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == 0
        // The permission state is set before loadInitialData, so the reload runs with the current
        // value.
        viewModel.setNotificationPermissionCompleted(isAllowedFlag)
        // Runs on every resume, so the home data is refreshed each time the user returns to this
        // screen.
        viewModel.loadInitialData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here rather than in onCreate because viewLifecycleOwner exists only once a view
        // has been created.
        observeViewModelEvents()
    }

    /**
     * Reloads first so the new subjects show up, then dismisses the modal that was shown with this
     * fragment.
     */
    override fun onSubjectsSaved() {
        viewModel.loadInitialData()
        missionSubjectSettingNavigation.dismiss(this)
    }

    //region in_app_review
    private fun requestInAppReview() {
        // requestReviewFlow is asynchronous; its result is handled in the completion listener
        // below.
        val reviewManager = ReviewManagerFactory.create(requireContext())
        reviewManager.requestReviewFlow().addOnCompleteListener {
            it.onInAppReviewResult(this, reviewManager)
        }
    }

    /**
     * A member extension on the Task, with the fragment passed in explicitly. Inside, this refers
     * to the Task, so isSuccessful, result and exception read the review request outcome.
     */
    private fun Task<ReviewInfo>.onInAppReviewResult(homeFragment: HomeFragment, reviewManager: ReviewManager) {
        if (isSuccessful) {
            result?.let { info ->
                homeFragment.activity?.let {
                    reviewManager.launchReviewFlow(it, info)
                    // Called right after launchReviewFlow starts, without waiting for the flow to
                    // finish.
                    homeFragment.viewModel.tryInAppReview()
                }
            }
        } else {
            // On failure, the exception, if present, is reported, and the view model is not
            // notified.
            exception?.let { ErrorLogger.report(it) }
        }
    }
    //endregion
}
