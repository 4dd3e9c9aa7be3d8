/*
 * Presents a Compose introduction screen edge to edge with light status-bar icons and connects its
 * callbacks to navigation, external links and analytics. GalsaLinScreen receives the current
 * distribution platform and three callbacks. A Google primary click logs, then navigates through
 * the injected DestinationNavigator inside a coroutine. An Amazon primary click opens the learn
 * base URL from the server environment in a browser. A secondary click logs, informs the view
 * model, opens the launcher start screen and closes this activity. The screen is tracked on every
 * resume.
 */
package jp.ellanix.tara.student.feature.galsaLin

import analytics.GalsaLinLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.elbetia.registerBackCallback
import dagger.hilt.android.AndroidEntryPoint
import app.distribution.DistributionPlatformProvider
import app.environment.ServerEnvStore
import galsalin.GalsaLinScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.distribution.route.DestinationNavigator
import navigation.LauncherActivityCallback
import app.support.ExternalLinks
import app.support.StatusBarUtils
import analytics.ScreenInfo
import analytics.ScreenTracker
import viewmodel.GalsaLinViewModel

class GalsaLinActivity : GalsaLinBaseActivity() {

    companion object {
        /**
         * Sent to ScreenTracker on each ON_RESUME, so returning to this screen counts as a new
         * view.
         */
        val screenId = ScreenInfo("high-school-preparation-aya-introduce")

        /**
         * Adds no flags, so the activity starts in the caller's task.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, GalsaLinActivity::class.java)
        }
    }

    /**
     * The lateinit fields must be injected before onCreate reads them; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var launcherActivityCallback: LauncherActivityCallback

    @Inject
    lateinit var serverEnvStore: ServerEnvStore

    @Inject
    lateinit var ayaLauncher: DestinationNavigator

    @Inject
    lateinit var distributionPlatformProvider: DistributionPlatformProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        registerBackCallback(this)

        setContent {
            // viewModel() resolves against the activity's ViewModelStoreOwner, so the same
            // instance survives configuration changes.
            val viewModel: GalsaLinViewModel = viewModel()
            // Only .value is read, inside the Amazon click, so the URL is whatever environment was
            // most recently collected when the user taps.
            val ayaServerEnvStateFlow = serverEnvStore.collectAyaServerEnvWithLifecycle()
            val coroutineScope = rememberCoroutineScope()

            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                ScreenTracker.trackScreen(screenId)
            }

            GalsaLinScreen(
                distributionPlatform = distributionPlatformProvider.get(),
                onGooglePrimaryClick = {
                    GalsaLinLogger.logClickFreeTrialButton()
                    coroutineScope.launch {
                        // Runs in the composition's scope, so it is cancelled if setContent's
                        // content leaves composition before navigation completes.
                        ayaLauncher.navigate(this@GalsaLinActivity)
                    }
                },
                onAmazonPrimaryClick = {
                    ExternalLinks.openUrlFromActivity(
                        this@GalsaLinActivity,
                        ayaServerEnvStateFlow.value.learnBaseUrl
                    )
                    GalsaLinLogger.logClickBackFooterLink()
                },
                onSecondaryClick = {
                    GalsaLinLogger.logClickBackTextButton()
                    viewModel.onBackTextButtonClicked()
                    launcherActivityCallback.openLauncherStart()
                    finish()
                },
            )
        }
    }
}
