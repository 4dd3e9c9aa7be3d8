/*
 * Activity that shows the Aya introduce screen edge to edge with light status bar icons, feeding
 * it the distribution environment and the server environment, which is collected with the
 * lifecycle. Each button callback first logs a button event tagged with this screen's route and a
 * suffix, then acts: back finishes the activity, introduce starts navigation in a coroutine, and
 * learn-web opens the server's learn base URL. The injected lateinit fields are read inside
 * setContent, so they must be set before that content runs, or Kotlin throws on access. A screen
 * view is tracked on every resume.
 */
package jp.ellanix.tara.student.feature.registerAccount.aya_introduce

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import app.distribution.DistributionPlatformProvider
import app.environment.ServerEnvStore
import javax.inject.Inject
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import kotlinx.coroutines.launch
import app.distribution.route.DestinationNavigator
import app.support.ExternalLinks
import app.support.StatusBarUtils
import analytics.ScreenInfo
import analytics.ScreenTracker

class AccountRegisterAyaIntroduceActivity : AyaIntroduceBaseActivity() {

    companion object {
        /**
         * One shared value for all button events and screen tracking, so every log from this
         * screen carries the same screen name.
         */
        private val ROUTE = ScreenInfo("account-register-aya-introduce")
    }

    @Inject
    lateinit var serverEnvStore: ServerEnvStore

    @Inject
    lateinit var distributionPlatformProvider: DistributionPlatformProvider

    @Inject
    lateinit var ayaLauncher: DestinationNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            // A delegated local, so each read in the learn-web callback uses the environment value
            // current at the time of the tap.
            val serverEnv by serverEnvStore.collectAyaServerEnvWithLifecycle()
            // This scope is tied to the composition, so navigation still pending when the content
            // leaves composition is cancelled.
            val scope = rememberCoroutineScope()
            AccountRegisterAyaIntroduceScreen(
                environment = distributionPlatformProvider.get(),
                onNavigateToBack = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = ROUTE,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "back"
                    )

                    finish()
                },
                onNavigateToIntroduce = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = ROUTE,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "introduce"
                    )
                    scope.launch {
                        ayaLauncher.navigate(this@AccountRegisterAyaIntroduceActivity)
                    }
                },
                onNavigateToLearnWeb = {
                    AnalyticsLogger.logScreenComponentEvent(
                        screenInfo = ROUTE,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "learn-web"
                    )

                    ExternalLinks.openUrlFromActivity(
                        this@AccountRegisterAyaIntroduceActivity,
                        serverEnv.learnBaseUrl
                    )
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume rather than onCreate counts the screen again each time the user
        // comes back to it, for example from the browser.
        ScreenTracker.trackScreen(ROUTE)
    }

}
