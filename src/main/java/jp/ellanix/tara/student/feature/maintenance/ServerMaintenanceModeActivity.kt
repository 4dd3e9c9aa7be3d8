/*
 * Shows a full-screen maintenance notice as the only activity in a fresh task. It displays an
 * optional server message as the title. The message travels from createIntent to onCreate under
 * the "message" extra key. Retry logs a button event and hands control to the injected launcher
 * callback.
 */
package jp.ellanix.tara.student.feature.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.maintenance.ui.ServerMaintenanceModeScreen
import app.support.StatusBarUtils
import analytics.ScreenInfo
import analytics.ScreenTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import navigation.LauncherActivityCallback

internal class ServerMaintenanceModeActivity : MaintenanceBaseActivity() {

    companion object {
        /**
         * A null message is stored and read back as null, so the screen receives a null title.
         * CLEAR_TASK with NEW_TASK empties the task, so back cannot return to earlier screens.
         * NEW_TASK also allows starting from a non-activity context.
         */
        fun createIntent(context: Context, message: String?): Intent {
            val intent = Intent(context, ServerMaintenanceModeActivity::class.java)
            intent.putExtra("message", message)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }

    @Inject
    lateinit var launcherActivityCallback: LauncherActivityCallback

    private val screen = ScreenInfo("server-maintenance")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        // The key must match createIntent. It is read once, before composition starts.
        val message = intent.getStringExtra("message")
        setContent {
            ServerMaintenanceModeScreen(
                title = message,
                onRetry = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = screen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "retry",
                    )
                    launcherActivityCallback.openLauncherStart()
                },
            )
        }
    }

    /**
     * Tracks the view on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.track(screen)
    }
}
