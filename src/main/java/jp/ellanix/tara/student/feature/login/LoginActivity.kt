/*
 * Runs the login screen. It clears stored credentials, then renders a Compose screen driven by
 * `LoginViewModel` state and forwards typed input and button taps back to it. The auxiliary
 * buttons log a button analytics event, then open support, registration, terms or privacy pages.
 * One-shot view-model events decide where the user goes after a login attempt: success opens the
 * launcher and closes this screen, and a reminder result opens its destination and also closes it.
 */
package jp.ellanix.tara.student.feature.login

import navigation.AccountRegisterNavigation
import navigation.AyaIntroduceForLorsaRelNavigation
import navigation.GalsaLinNavigation
import navigation.WebViewNavigation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.support.ExternalLinks
import app.support.StatusBarUtils
import app.support.collectEventWithLifecycle
import javax.inject.Inject
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.student.feature.login.support.LoginSupportActivity
import analytics.LoginAnalytics
import navigation.LauncherActivityCallback
import analytics.ScreenInfo
import analytics.ScreenTracker

class LoginActivity : LoginBaseActivity() {

    /**
     * `lateinit`: reading any of these injected properties before injection has filled them throws
     * `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var launcherActivityCallback: LauncherActivityCallback

    @Inject
    lateinit var webViewNavigation: WebViewNavigation

    @Inject
    lateinit var ayaIntroduceForLorsaRelNavigation: AyaIntroduceForLorsaRelNavigation

    @Inject
    lateinit var accountRegisterNavigation: AccountRegisterNavigation

    @Inject
    lateinit var galsaLinNavigation: GalsaLinNavigation

    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * This single `ScreenInfo` is shared by every analytics event and by screen tracking, so all
     * of them report under the same screen name.
     */
    private val screen = ScreenInfo("login")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        // Runs on every `onCreate`, including recreation after a configuration change, and always
        // before the content is composed.
        loginViewModel.clearCredentials()

        setContent {
            // Collects only while the activity is at least STARTED. Each new state recomposes
            // `Screen`.
            val state by loginViewModel.state.collectAsStateWithLifecycle()
            LoginComposables.Screen(
                state = state,
                screenInfo = screen,
                onUsernameChanged = loginViewModel::setUsername,
                onPasswordChanged = loginViewModel::setPassword,
                onLogin = { loginViewModel.login(saveCredentials = true) },
                onLoginUnable = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = screen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "need-support"
                    )
                    startActivity(LoginSupportActivity.createIntent(this))
                },
                onDismissErrorDialog = loginViewModel::stopLoading,
                onShowAccountLockedDetails = {
                    ExternalLinks.openInCustomTab(
                        context = this,
                        lifecycleOwner = this,
                        url = "https://help.app.example/InfoFaqCustomer/s/article/000001012"
                    )
                },
                onClickNotRegisteredButton = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = screen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "register-account"
                    )
                    accountRegisterNavigation.openAccountRegister()
                },
                onTermsOfService = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = screen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "terms-of-service"
                    )
                    webViewNavigation.openWebView("https://cdn.terms.example/terms/stc-t-1001/index.html")
                },
                onPrivacyPolicy = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = screen,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "privacy-policy"
                    )
                    webViewNavigation.openWebView("https://cdn.terms.example/terms/cmn-t-1001/index.html")
                },
                onFormFocused = { loginViewModel.requestCredentials(this) }
            )
        }

        // Events are delivered through a lifecycle-aware collector, so each event is handled by
        // this activity's callbacks rather than replayed as state. Any event type added to
        // `LoginEvent` needs a branch here.
        loginViewModel.events.collectEventWithLifecycle(this) { loginEvent ->
            when (loginEvent) {
                is LoginViewModel.LoginEvent.LoginSuccess -> {
                    LoginAnalytics.logLoginSuccess()
                    launcherActivityCallback.openLauncherStart()
                    // Finishing removes login from the back stack, so Back from the launcher does
                    // not return here.
                    finish()
                }
                is LoginViewModel.LoginEvent.LoginFailureNotApplicableGradeUser -> {
                    // No `finish()` here, so the user can come back to this login screen from the
                    // opened page.
                    ayaIntroduceForLorsaRelNavigation.openAyaIntroduceForLorsaRel()
                }
                is LoginViewModel.LoginEvent.RemindGalsaLin -> {
                    galsaLinNavigation.openGalsaLin()
                    // Finishing here as well keeps login off the back stack behind the opened
                    // screen.
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in `onResume` rather than `onCreate`, so the screen view is logged again each
        // time the user returns from support, registration or a web view.
        ScreenTracker.trackScreen(screen)
    }

    companion object {
        /**
         * Builds a plain explicit intent with no flags or extras, so callers must add any task
         * flags they need.
         */
        fun intentFor(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
