/*
 * Shows the login-support screen, where the user can go back, get help with a forgotten username,
 * or reset a forgotten password. Each of the three actions first logs a button event under the
 * same screen info, each with its own suffix, and then acts. Forgot username opens a fixed help
 * page. Forgot password builds its link from the server environment, which is collected as Compose
 * state, so the link follows any environment change while the activity is active.
 */
package jp.ellanix.tara.student.feature.login.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import app.environment.ServerEnvStore
import app.login.ui.LoginSupportScreen
import app.support.ExternalLinks
import app.support.StatusBarUtils
import analytics.ScreenInfo
import analytics.ScreenTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

class LoginSupportActivity : LoginSupportBaseActivity() {

    companion object {
        /**
         * Adds no extras or flags, so the screen opens on top of the caller's task and back
         * returns to it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginSupportActivity::class.java)
        }
    }

    /**
     * Read only inside the composition. As a lateinit property, it must be set before setContent
     * first runs, or reading it throws.
     */
    @Inject
    lateinit var serverEnvStore: ServerEnvStore

    /**
     * Shared by every button event and by onResume tracking, so all of them report under one
     * screen name.
     */
    private val screen = ScreenInfo("login-support")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Runs after enableEdgeToEdge, which sets its own status bar icon style; calling it first
        // would let that style win.
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            // The forgot-password lambda reads this delegated state when it is clicked. It
            // therefore uses the learnBaseUrl that is current at tap time, not the one from when
            // the lambda was built.
            val serverEnv by serverEnvStore.collectAyaServerEnvWithLifecycle()

            LoginSupportScreen.Content(
                onBack = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = screen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "back"
                    )
                    finish()
                },
                onForgotUsername = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = screen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "forgot-username"
                    )
                    ExternalLinks.openUrlFromActivity(
                        this,
                        "https://help.example/InfoFaqCustomer/s/article/000001043"
                    )
                },
                onForgotPassword = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = screen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "forgot-password"
                    )
                    ExternalLinks.openUrlFromActivity(
                        this,
                        "${serverEnv.learnBaseUrl}/ja/forgot_password"
                    )
                },
            )
        }
    }

    /**
     * Runs on every resume, including the return from an opened link. One visit can therefore
     * record several screen views.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.track(screen)
    }
}
