/*
 * Shows an introduction screen for ineligible users and routes its actions to another app, or to a
 * browser, through injected services. The activity-scoped LorsaRelViewModel is shared by the
 * Compose screen and by observeEvents. A Logout UiEvent from that view model sends the user to the
 * launcher support screen. Screen tracking happens in onResume, and the intent starts the activity
 * in a new task.
 */
package jp.ellanix.tara.student.feature.lorsaRel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.rememberCoroutineScope
import app.elbetia.registerBackCallback
import app.distribution.DistributionPlatformProvider
import app.environment.ServerEnvStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.distribution.route.DestinationNavigator
import navigation.LauncherActivityCallback
import app.support.ExternalLinks
import app.support.StatusBarUtils
import app.support.collectEventWithLifecycle
import analytics.ScreenInfo
import analytics.ScreenTracker

class AyaIntroduceForLorsaRelActivity : LorsaRelBaseActivity() {

    companion object {
        val screenId = ScreenInfo("ineligible-user-aya-introduce")

        fun createIntent(context: Context): Intent =
            Intent(context, AyaIntroduceForLorsaRelActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity Context
                // such as an application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    @Inject
    lateinit var launcherActivityCallback: LauncherActivityCallback

    @Inject
    lateinit var serverEnvStore: ServerEnvStore

    @Inject
    lateinit var distributionPlatformProvider: DistributionPlatformProvider

    @Inject
    lateinit var ayaLauncher: DestinationNavigator

    /**
     * Created lazily on first access and scoped to this activity, so the screen and observeEvents
     * see one instance.
     */
    private val viewModel: LorsaRelViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        registerBackCallback(this)

        setContent {
            // Only .value is read, inside the browser callback, so the URL is taken when the user
            // taps, not when the screen composes.
            val ayaEnvironment = serverEnvStore.collectAyaServerEnvWithLifecycle()
            val coroutineScope: CoroutineScope = rememberCoroutineScope()

            AyaIntroduceForLorsaRelScreen(
                viewModel = viewModel,
                distributionPlatform = distributionPlatformProvider.get(),
                onOpenInOtherApp = {
                    coroutineScope.launch {
                        // Launched in the composition's scope, so it is cancelled if the content
                        // leaves composition.
                        ayaLauncher.navigate(this@AyaIntroduceForLorsaRelActivity)
                    }
                },
                onOpenInOtherAppByBrowser = {
                    ayaEnvironment.value.learnBaseUrl.let {
                        ExternalLinks.openUrlFromActivity(this@AyaIntroduceForLorsaRelActivity, it)
                    }
                },
            )
        }

        // Called once after setContent; collection is bound to this activity's lifecycle rather
        // than to composition.
        observeEvents()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the other app or the browser logs the screen
        // again.
        ScreenTracker.trackScreen(screenId)
    }

    private fun observeEvents() {
        // Only Logout is handled; any other event matching the else branch is ignored.
        viewModel.logoutEvent.collectEventWithLifecycle(this) { event ->
            when (event) {
                is LorsaRelViewModel.UiEvent.Logout -> launcherActivityCallback.openLauncherSupport()
                else -> {}
            }
        }
    }
}
