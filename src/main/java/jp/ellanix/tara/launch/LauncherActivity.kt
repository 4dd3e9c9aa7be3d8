/*
 * Entry activity that asks LaunchViewModel where the app should go and then hands off to that
 * screen. On each resume, checkAppVer sends screen metrics, the splash-skip flag and the intent's
 * data URI to onAppLaunch. The view model answers through the deeplink event stream, which starts
 * the login, original router, elementary router or tablet-required activity and then finishes this
 * one. While that is pending, the Compose content shows the splash, a force-update prompt, a
 * blocking error dialog or a loading indicator, driven by uiState. Intent extras set by the
 * Navigator factories control splash skipping, session reset and the study alarm flag.
 */
package jp.ellanix.tara.launch

import adaptive.toScreenMetrics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elbetia.CommonComposables
import dagger.hilt.android.AndroidEntryPoint
import app.distribution.DistributionPlatformProvider
import app.forceupdate.ForceUpdateNavigator as showForceUpdateCheck
import jp.ellanix.tara.elementary.router.ElementaryRouterActivity
import jp.ellanix.tara.launch.LaunchViewModel.Screen.Destination
import jp.ellanix.tara.original.router.RouterActivity
import jp.ellanix.tara.student.feature.login.LoginActivity
import jp.ellanix.tara.student.feature.registerAccount.unsupported_device.ElementaryUseTabletActivity
import app.distribution.route.ScreenSizeChecker
import app.di.CustomSplashScreen
import app.di.setupExitAnimation
import app.support.StatusBarUtils
import app.support.ThemeUtils
import app.support.collectEvent
import java.net.URI
import javax.inject.Inject

class LauncherActivity : InjectableActivity() {

    @Inject
    lateinit var distributionPlatformProvider: DistributionPlatformProvider

    private val viewModel: LaunchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The exit animation is set up only when the splash will be shown. It shares
        // shouldSkipSplash with the CustomSplashScreen check below, so the two decisions always
        // agree.
        if (!shouldSkipSplash()) {
            setupExitAnimation()
        }

        ThemeUtils.applyTransparentTheme(this)
        StatusBarUtils.setLightStatusBarIcons(this)
        super.onCreate(savedInstanceState)
        // Lets the Compose content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Within this class only createResetLoginIntent sets this extra. Because onCreate runs
        // before onResume, the session is cleared before checkAppVer calls onAppLaunch.
        if (intent.getBooleanExtra(EXTRA_RESET_LOGIN_INFO, false)) {
            viewModel.clearSession()
        }

        setContent {
            // State is collected only while the lifecycle is at least STARTED, and each read of
            // viewState.value below recomposes when it changes.
            val viewState = viewModel.uiState.collectAsStateWithLifecycle()

            // Deep Link による画面表示
            viewModel.deeplink.collectEvent {
                when (it) {
                    Destination.LoginScreen -> {
                        startActivity(
                            LoginActivity.intentFor(this)
                        )
                    }

                    is Destination.OriginalScreen -> {
                        // A deeplink, when present, is turned into an Android Uri through its
                        // string form, and a missing one stays null.
                        startActivity(
                            RouterActivity.createDeepLinkIntent(
                                context = this,
                                uri = it.deeplinkUri?.let { urn ->
                                    Uri.parse(urn.toString())
                                }
                            )
                        )
                    }

                    is Destination.ElementaryScreen -> {
                        // Also forwards the launch intent's study alarm flag, which
                        // createPrileRioIntent sets, as shouldShowQuickSelectGradeDialog.
                        startActivity(
                            ElementaryRouterActivity.createIntent(
                                context = this,
                                deeplinkUri = it.deeplinkUri?.let { urn ->
                                    Uri.parse(urn.toString())
                                },
                                shouldShowQuickSelectGradeDialog = intent.getBooleanExtra(
                                    EXTRA_LAUNCH_FROM_STUDY_ALARM_NOTIFICATION,
                                    false
                                ),
                            )
                        )
                    }

                    Destination.ElementaryUseTabletScreen -> {
                        startActivity(
                            ElementaryUseTabletActivity.createIntent(
                                context = this
                            )
                        )
                    }
                }
                // This runs after every branch, so the launcher closes once any destination
                // activity has been started.
                finish()
            }

            if (!shouldSkipSplash()) {
                CustomSplashScreen()
            }

            // アプリのアップデートを促すダイアログの表示
            if (viewState.value.needToUpdate == true) {
                // needToUpdate is compared with true, so both null and false skip the prompt.
                // Since this call sits inside setContent, it is reached again on every
                // recomposition while the flag stays true.
                showForceUpdateCheck(
                    context = this@LauncherActivity,
                    distributionPlatform = distributionPlatformProvider.get()
                )
            }

            viewState.value.throwable?.let {
                // The dialog cannot be cancelled and dismissing it does nothing. Retry resets the
                // view state, while the negative button runs checkAppVer again to repeat the
                // launch check.
                CommonComposables.GeneralErrorDialog(
                    throwable = it,
                    cancelable = false,
                    onDismiss = {},
                    onRetry = viewModel::resetViewState,
                    onNegativeButtonClick = ::checkAppVer
                )
            }

            if (viewState.value.isLoading) {
                CommonComposables.Loading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning to the launcher repeats the launch decision
        // with the same intent.
        checkAppVer()
    }

    /**
     * The value returned by ScreenSizeChecker.checkAndReport is passed as reschedule, so each
     * launch check also reports the current screen metrics.
     */
    private fun checkAppVer() {
        // Reports the screen size and passes the intent's data as a URI, or null when none is
        // given or it is not a valid URI.
        viewModel.onAppLaunch(
            reschedule = ScreenSizeChecker.checkAndReport(toScreenMetrics()),
            skipSplash = shouldSkipSplash(),
            uri = intent.data?.toString()?.let { uri ->
                runCatching { URI.create(uri) }.getOrNull()
            }
        )
    }

    /**
     * EXTRA_SKIP_SPLASH が指定されているとき、または deeplink で起動されたときはスプラッシュスクリーンをスキップする
     */
    private fun shouldSkipSplash(): Boolean {
        // For example, an intent from createLaunchIntent carries the extra and returns true
        // without any data, while a plain launch with neither the extra nor data returns false.
        val isSplashSkipNeeded = intent.getBooleanExtra(EXTRA_SKIP_SPLASH, false)
        val isDeepLinkLaunch = intent.data != null
        return isSplashSkipNeeded || isDeepLinkLaunch
    }

    companion object Navigator {
        /**
         * createLaunchIntent and createSkipSplashIntent build identical intents: a new-task launch
         * with the splash skipped.
         */
        fun createLaunchIntent(context: Context): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_SKIP_SPLASH, true)
            }

        fun createSkipSplashIntent(context: Context): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_SKIP_SPLASH, true)
            }

        /**
         * This intent clears the existing task and lacks the skip extra, so shouldSkipSplash
         * returns false and the splash is shown.
         */
        fun createNewTaskIntent(context: Context): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }

        /**
         * Besides skipping the splash, this marks the launch as coming from the study alarm
         * notification, which is forwarded to the elementary router.
         */
        fun createPrileRioIntent(context: Context): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_SKIP_SPLASH, true)
                putExtra(EXTRA_LAUNCH_FROM_STUDY_ALARM_NOTIFICATION, true)
            }

        /**
         * This intent clears the task and sets the reset extra, which makes onCreate clear the
         * session, as well as the skip extra.
         */
        fun createResetLoginIntent(context: Context): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                putExtra(EXTRA_RESET_LOGIN_INFO, true)
                putExtra(EXTRA_SKIP_SPLASH, true)
            }

        /**
         * These two keys are private, so only the factories above set them from this class, while
         * the alarm key is internal and visible to other code in the module.
         */
        private const val EXTRA_SKIP_SPLASH = "arg_skip_splash"
        private const val EXTRA_RESET_LOGIN_INFO = "reset_login_info"

        internal const val EXTRA_LAUNCH_FROM_STUDY_ALARM_NOTIFICATION = "arg_launch_from_study_alarm_notification"
    }
}
