/*
 * Shows a screen that cannot be left except by logging out, and drives it from
 * UnsupportedDeviceViewModel. The screen's primary button logs an analytics event and asks the
 * view model to show a confirmation dialog. Confirming calls onLogout, whose progress appears as a
 * loading indicator or as an error dialog with a retry. When the view model's effect delivers the
 * Logout event, the activity hands control to the launcher callback. Back presses are swallowed,
 * so logout is the only way off this screen.
 */
package jp.ellanix.tara.student.feature.registerAccount.unsupported_device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elbetia.CommonComposables
import app.elbetia.LogoutConfirmDialog
import app.support.StatusBarUtils
import app.support.collectEvent
import app.ui.unsupporteddevice.unsupportedDeviceScreen
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import javax.inject.Inject
import navigation.LauncherActivityCallback
import analytics.ScreenInfo
import analytics.ScreenTracker

class ElementaryUseTabletActivity : UnsupportedDeviceBaseActivity() {

    companion object {
        private val SCREEN = ScreenInfo("use-tablet")

        fun createIntent(context: Context): Intent {
            return Intent(context, ElementaryUseTabletActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK starts this activity in a fresh task and
                // finishes every activity already in it, so nothing remains underneath to go back
                // to.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }

    /**
     * viewModels() keeps the same instance across configuration changes, so the dialog, loading
     * and error flags survive rotation.
     */
    private val viewModel: UnsupportedDeviceViewModel by viewModels()

    /**
     * Injected field, read only when the Logout event arrives.
     */
    @Inject
    lateinit var launcherActivityCallback: LauncherActivityCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            val state by viewModel.viewState.collectAsStateWithLifecycle()

            viewModel.effect.collectEvent {
                when(it) {
                    UnsupportedDeviceViewModel.Event.Logout -> {
                        launcherActivityCallback.openLauncherSupport()
                    }
                }
            }

            // 戻るボタンを無効化する
            BackHandler(onBack = {})

            // The trailing null goes positionally to the screen function's third parameter.
            unsupportedDeviceScreen(
                screenInfo = SCREEN,
                onPrimaryClick = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = SCREEN,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "logout"
                    )
                    viewModel.showLogoutConfirmDialog()
                },
                null
            )
            // エラー処理
            state.throwable?.let {
                // Retry reruns the whole logout, because onLogout is the only place this screen's
                // throwable gets set; dismissing only clears the error.
                CommonComposables.GeneralErrorDialog(
                    throwable = it,
                    onDismiss = viewModel::clearThrowable,
                    onRetry = viewModel::onLogout
                )
            }
            // 通信中処理
            if (state.isLoading) {
                CommonComposables.LoadingIndicator()
            }

            // Only hideLogoutConfirmDialog clears this flag; confirming starts the logout without
            // changing it.
            if (state.showLogoutConfirmDialog) {
                LogoutConfirmDialog(
                    onLogoutConfirmClicked =  viewModel::onLogout,
                    onDismiss = viewModel::hideLogoutConfirmDialog
                )
            }
        }
    }

    /**
     * Tracking here rather than in onCreate records the screen every time it returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.track(SCREEN)
    }
}
