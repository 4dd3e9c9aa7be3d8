/*
 * Receives a launch or deep-link intent, hands its "uri_deeplink" extra to DeepLinkViewModel, and
 * turns the navigation event the view model emits into a screen launch before finishing itself.
 * onCreate sets up Compose content that shows a loading indicator and an error dialog from the
 * view model's state, and subscribes once to navigation events. onResume then tracks the splash
 * screen and asks the view model to handle the URI. The error dialog's retry reads the same extra
 * and calls handleUri again.
 */
package jp.ellanix.tara.original.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import jp.ellanix.tara.original.feature.register.school.ElteLorActivity
import jp.ellanix.tara.original.feature.register.schoolbook.SchoolbookSelectActivity
import jp.ellanix.tara.original.router.DeepLinkViewModel.NavDestination.ScreenDestination
import app.elbetia.CommonComposables
import navigation.MainNavigation
import navigation.TelriTorNavigation
import navigation.NavDestination
import app.support.StatusBarUtils
import app.support.ThemeUtils
import app.support.collectEventWithLifecycle
import analytics.ScreenInfo
import analytics.ScreenTracker

/**
 * アプリのエントリーポイント。
 *
 * 画面遷移トラッキングの起点かつ、ディープリンク処理の起点
 */
class RouterActivity : RouterBaseActivity() {

    companion object {
        /**
         * Reported to ScreenTracker on every resume of this activity.
         */
        private val splashRoute = ScreenInfo("splash")

        /**
         * Adds no "uri_deeplink" extra, so onResume passes null to handleUri.
         */
        fun createIntent(from: Context) =
            Intent(from, RouterActivity::class.java)

        /**
         * The URI, which may be null, goes under the "uri_deeplink" key that onResume and the
         * retry action read back.
         */
        fun createDeepLinkIntent(context: Context, uri: Uri?) =
            Intent(context, RouterActivity::class.java).apply {
                putExtra("uri_deeplink", uri)
            }

        /**
         * NEW_TASK with CLEAR_TASK clears the existing task, so this activity becomes its root and
         * isTaskRoot is true when a MainScreen event arrives.
         */
        fun createClearTaskIntent(context: Context) =
            Intent(context, RouterActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
    }

    /**
     * Scoped to this activity, so the view model and its state outlive configuration changes.
     */
    private val viewModel: DeepLinkViewModel by viewModels()

    @Inject
    lateinit var mainNavigation: MainNavigation
    @Inject
    lateinit var onboardingNavigation: TelriTorNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the window is created with the transparent theme.
        ThemeUtils.applyTransparentTheme(this)
        StatusBarUtils.setLightStatusBarIcons(this)
        super.onCreate(savedInstanceState)
        setContent {
            // collectAsStateWithLifecycle collects only while the activity is at least STARTED.
            val state by viewModel.viewState.collectAsStateWithLifecycle()
            if (state.isLoading) {
                CommonComposables.Loading(true)
            }
            // The dialog is shown independently of the loading flag, so both can appear together;
            // dismissing clears the state through resetViewState.
            state.throwable?.let { error ->
                CommonComposables.GeneralErrorDialog(
                    throwable = error,
                    null,
                    onDismiss = viewModel::resetViewState,
                    onRetry = {
                        val uri = intent.getParcelableExtra<Uri>("uri_deeplink")
                        viewModel.handleUri(uri)
                    }
                )
            }
        }
        // Subscribed once per activity instance, while the URI is handled on each resume.
        observeEffects()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track(splashRoute)
        val uri = intent.getParcelableExtra<Uri>("uri_deeplink")
        // Because this runs in onResume, the URI is handled again every time the activity returns
        // to the foreground.
        viewModel.handleUri(uri)
    }

    private fun observeEffects() {
        // Events that are not ScreenDestination return early and skip finish(), so the activity
        // stays open.
        viewModel.navigationDestination.collectEventWithLifecycle(this) { effect ->
            if (effect !is ScreenDestination)
                return@collectEventWithLifecycle
            when (effect) {
                is ScreenDestination.MainScreen -> {
                    // タスクのルートでない場合はディープリンクの先にメイン画面を開く必要はない
                    if (isTaskRoot) mainNavigation.openRoot()
                }
                is ScreenDestination.MissionSettingScreen -> {
                    onboardingNavigation.openTelriTor()
                }
                is ScreenDestination.DradeZo -> {
                    mainNavigation.navigate(NavDestination.DradeZo)
                }
                is ScreenDestination.LearningScreen -> {
                    // Topic and lesson codes from the event's info are passed straight through.
                    mainNavigation.navigate(NavDestination.Learning(effect.info.topicCode, effect.info.lessonCode))
                }
                is ScreenDestination.MissionListScreen -> {
                    // The flag is false for the plain list and true for the subject-setting modal
                    // below.
                    mainNavigation.navigate(NavDestination.MissionList(false))
                }
                is ScreenDestination.MissionSubjectSettingModal -> {
                    mainNavigation.navigate(NavDestination.MissionList(true))
                }
                is ScreenDestination.ProfileGroupDestination -> {
                    // The nested when handles only the Profile case.
                    when (effect) {
                        is ScreenDestination.ProfileGroupDestination.Profile -> {
                            mainNavigation.navigate(NavDestination.MyPageProfile)
                        }
                    }
                }
                is ScreenDestination.RegisterAlnoVio -> {
                    // AlnoVio opens with true for RegisterAlnoVio and false for plain AlnoVio
                    // below.
                    mainNavigation.navigate(NavDestination.AlnoVio(true))
                }
                is ScreenDestination.AlnoVio -> {
                    mainNavigation.navigate(NavDestination.AlnoVio(false))
                }
                is ScreenDestination.ElteLorScreen -> {
                    // These two screens are separate activities started directly rather than
                    // through mainNavigation.
                    startActivity(ElteLorActivity.createIntent(this@RouterActivity))
                }
                is ScreenDestination.SchoolbookSelectScreen -> {
                    startActivity(SchoolbookSelectActivity.createIntent(this@RouterActivity))
                }
                is ScreenDestination.Landenix -> {
                    mainNavigation.navigate(NavDestination.Landenix(effect.destination))
                }
                is ScreenDestination.DrataViaDestination -> {
                    mainNavigation.navigate(NavDestination.DrataVia(effect.status))
                }
                is ScreenDestination.TaraSearch -> {
                    mainNavigation.navigate(NavDestination.TaraSearch)
                }
                // Matched without "is", so Upsell is compared by equality as a single instance.
                ScreenDestination.Upsell -> {
                    mainNavigation.navigate(NavDestination.Upsell)
                }
                is ScreenDestination.WebPage -> {
                    // The web page URL from the event goes to the CustomTabs destination.
                    mainNavigation.navigate(NavDestination.CustomTabs(effect.url))
                }
            }
            // Runs after every handled ScreenDestination, even a MainScreen event that opened
            // nothing because the activity was not the task root.
            finish()
        }
    }
}
