/*
 * Hosts the elementary app's navigation. On create it checks credentials through the view model,
 * starts the day's background music, and sets Compose content that builds the nav host only once
 * the view model gives a start destination. After that, the launch deeplink is handled, and each
 * resolved destination from the savepoint flow is dispatched either inside the nav graph or to
 * other screens through the injected navigators. The nav host's callbacks reuse the same private
 * open helpers as deeplink dispatch; for learning, the two paths differ only in the referrer.
 */
package jp.ellanix.tara.elementary.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.common.util.ExternalLinkOpener
import app.distribution.route.DestinationNavigator
import app.navigation3.ElementaryDrataViaNavigator
import app.navigation3.LandenixNavigator
import app.navigation3.NewsNavigator
import app.navigation3.WebViewNavigator
import app.sound.SoundEffectPlayer
import app.sound.SoundEffectorProvider
import app.support.ExternalLinks
import javax.inject.Inject
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.LearningReferrer
import jp.ellanix.tara.elementary.router.DeeplinkRouterViewModel.DeeplinkDestination.ResolvedDestination
import jp.ellanix.tara.student.navigation.LandenixDestination
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import lessonlist.navigateToLessonList
import navigation.LearningNavigation
import navigation.MyPageRoutes
import navigation.UpsellNavigation
import subjectselect.navigateToTopicList

/**
 * 小学生版のエントリーポイント。
 *
 * Written from its base [ElementaryRouterActivityBase], the injected fields named by
 * [ElementaryRouterActivityInjector], [DeeplinkRouterViewModel], [ElementaryNavHost] and
 * [RouterScreen]: the router query picks the start graph (onboarding or home), then the launch
 * deeplink is resolved and dispatched.
 */
class ElementaryRouterActivity : ElementaryRouterActivityBase() {

    companion object {
        /**
         * Both keys are private, so createIntent is the only way shown to fill these extras.
         */
        private const val ARG_DEEPLINK_URI = "arg_deeplink_uri"
        private const val ARG_SHOW_QUICK_SELECT_GRADE_DIALOG = "arg_show_quick_select_grade_dialog"

        fun createIntent(
            context: Context,
            deeplinkUri: Uri?,
            shouldShowQuickSelectGradeDialog: Boolean,
        ): Intent = Intent(context, ElementaryRouterActivity::class.java).apply {
            // The view model reads the link back from its SavedStateHandle under this key.
            putExtra(ARG_DEEPLINK_URI, deeplinkUri)
            putExtra(ARG_SHOW_QUICK_SELECT_GRADE_DIALOG, shouldShowQuickSelectGradeDialog)
        }
    }

    /**
     * Scoped to the activity by viewModels(), so it outlives configuration changes, and its
     * SavedStateHandle starts with the intent's extras.
     */
    private val viewModel: DeeplinkRouterViewModel by viewModels()

    /**
     * These are lateinit injected fields: reading one before injection throws
     * UninitializedPropertyAccessException. This class first reads them after super.onCreate.
     */
    @Inject
    lateinit var learningNavigation: LearningNavigation

    @Inject
    lateinit var myPageRoutes: MyPageRoutes

    @Inject
    lateinit var navigator: DestinationNavigator

    @Inject
    lateinit var soundEffectPlayer: SoundEffectPlayer

    @Inject
    lateinit var upsellNavigation: UpsellNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change, before any
        // content is set.
        viewModel.checkCredentials(this)
        // The background music of the day (a special one inside its date range).
        soundEffectPlayer.play(
            ElementarySpecialBgmResolver.resolve(Clock.System.todayIn(TimeZone.currentSystemDefault())).effect,
            lifecycle,
        )
        setContent {
            val viewState by viewModel.viewState.collectAsStateWithLifecycle()
            // Created before the start-destination check, so the same controller lasts while
            // startDestination is null and is handed to both the host and dispatch.
            val navController = rememberNavController()
            CompositionLocalProvider(SoundEffectorProvider provides soundEffectPlayer) {
                val startDestination = viewState.startDestination
                // Until a start destination exists, there is no nav host, no deeplink handling and
                // no savepoint collection; only RouterScreen is drawn.
                if (startDestination != null) {
                    ElementaryNavHost(
                        startDestination = startDestination,
                        navController = navController,
                        navigateToAppSettings = ::openAppSettings,
                        navigateToProfile = myPageRoutes::openMyPage,
                        navigateToDrataVia = { ElementaryDrataViaNavigator(this).openDailyDrataVia() },
                        navigateToAyaNews = { NewsNavigator(this).openNews() },
                        navigateToLearning = { topicCode, lessonCode, _, isRestudy ->
                            openLearning(topicCode, lessonCode, isRestudy, LearningReferrer.LOWER_ELEMENTARY_LESSON)
                        },
                        navigateToLandenix = { openLandenix(if (it == "gacha") LandenixDestination.Gacha else LandenixDestination.Top) },
                        navigateToUpsell = ::openUpsell,
                        navigateToGooglePlay = {
                            ExternalLinks.taraPlayStoreIntent()?.let { ExternalLinks.openPlayStore(this, this, it) }
                        },
                        navigateToAyaCourseSets = ::openAyaCourseSets,
                        navigateToCurriculum = { url -> ExternalLinkOpener(this, WebViewNavigator(this)).openLink(url, this) },
                        navigateToPrileRioGuide = ::openAppSettings,
                    )
                    // Keyed on startDestination, so the initial deeplink is handled once the host
                    // that dispatch navigates is in composition, and again only if the start
                    // destination changes.
                    LaunchedEffect(startDestination) {
                        viewModel.handleInitialDeeplink()
                    }
                    // With Unit as its key, one collector lives as long as this branch stays
                    // composed; null events and events with null content are skipped.
                    LaunchedEffect(Unit) {
                        viewModel.savepoint.collect { event ->
                            event?.content?.let { dispatch(it, navController) }
                        }
                    }
                }
                // Drawn in every state after the host, with retry restarting savepoint
                // observation.
                RouterScreen(viewState = viewState, onRetryClicked = viewModel::observeSavepoints)
            }
        }
    }

    /**
     * The when covers each destination. TopicList and LessonList navigate inside the nav host
     * (LessonList passes null as its first argument); the others open other screens, and
     * MissionSetting does nothing.
     */
    private fun dispatch(destination: ResolvedDestination, navController: NavHostController) {
        when (destination) {
            is ResolvedDestination.TopicList ->
                navController.navigateToTopicList(destination.subjectCode, destination.gradeCode)

            is ResolvedDestination.LessonList -> navController.navigateToLessonList(null, destination.topicCode)
            is ResolvedDestination.Learning -> openLearning(
                destination.topicCode,
                destination.lessonCode,
                destination.isRestudy,
                LearningReferrer.LOWER_ELEMENTARY_DEEPLINK,
            )

            // Daily and Weekly use the same navigator but open different screens; the nav host
            // callback opens only the daily one.
            ResolvedDestination.DrataViaDestination.Daily -> ElementaryDrataViaNavigator(this).openDailyDrataVia()
            ResolvedDestination.DrataViaDestination.Weekly -> ElementaryDrataViaNavigator(this).openWeeklyDrataVia()
            ResolvedDestination.Upsell -> openUpsell()
            // The mission settings graph is not in the nav host yet (it waits on its screen's names).
            ResolvedDestination.MissionSetting -> Unit
            is ResolvedDestination.WebPage -> WebViewNavigator(this).openWebView(destination.url)
            is ResolvedDestination.Landenix -> openLandenix(destination.destination)
        }
    }

    /**
     * Shared by the nav host callback and deeplink dispatch. The referrer tells them apart
     * (LOWER_ELEMENTARY_LESSON against LOWER_ELEMENTARY_DEEPLINK), isRestudy becomes
     * shouldRestart, and no screen info is passed.
     */
    private fun openLearning(topicCode: String, lessonCode: String, isRestudy: Boolean, referrer: LearningReferrer) {
        learningNavigation.openLearningWithReferrer(
            topicCode = topicCode,
            lessonCode = lessonCode,
            shouldRestart = isRestudy,
            screenInfo = null,
            learningReferrer = referrer,
        )
    }

    /**
     * Both Landenix paths tag the call with ScreenKindEnum.elementary. From the nav host, only the
     * string "gacha" picks Gacha; any other value opens Top.
     */
    private fun openLandenix(destination: LandenixDestination) {
        LandenixNavigator(this).openLandenix(destination, ScreenKindEnum.elementary)
    }

    private fun openUpsell() {
        upsellNavigation.showUpsell(ScreenKindEnum.elementary)
    }

    /**
     * The navigate call runs in a coroutine in lifecycleScope, so it is cancelled if the activity
     * is destroyed first.
     */
    private fun openAyaCourseSets() {
        lifecycleScope.launch {
            navigator.navigate(this@ElementaryRouterActivity)
        }
    }

    /**
     * Opens the system app-details screen for this app through a package URI built from
     * packageName. It serves both navigateToAppSettings and navigateToPrileRioGuide.
     */
    private fun openAppSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }
}
