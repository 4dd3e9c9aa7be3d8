/*
 * Shows a destination passed in the launch intent on a Compose screen. createIntent stores the
 * destination and a screen kind under two extra keys, and onCreate and getScreenKind read them
 * back under the same keys, so those strings must match. onCreate asks the view model to load the
 * destination once. It then collects the UI state and passes it to the elementary or junior-high
 * screen picked by the screen kind, with the injected sound player provided to the composition.
 * Close buttons log an analytics event before finishing.
 */
package jp.ellanix.tara.student.feature.landenix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.landenix.ui.ElementaryLandenixScreen
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.student.navigation.LandenixDestination
import landenix.junirhigh.LandenixScreen
import app.sound.SoundEffectPlayer
import app.sound.SoundEffectorProvider
import app.support.StatusBarUtils
import analytics.ScreenInfo
import analytics.ScreenTracker

class LandenixActivity : LandenixBaseActivity() {

    /**
     * Must be set before setContent runs, because the composition provides it through
     * SoundEffectorProvider.
     */
    @javax.inject.Inject
    lateinit var soundEffector: SoundEffectPlayer

    private val viewModel: LandenixViewModel by viewModels()

    companion object {
        // The back-button analytics events and the onResume screen tracking both use this value,
        // so they report under the same screen identity.
        private val screenName = ScreenInfo("web-view")

        fun createIntent(
            context: Context,
            destination: LandenixDestination,
            screenKindEnum: ScreenKindEnum,
        ): Intent {
            return Intent(context, LandenixActivity::class.java).apply {
                putExtra(
                    "arg_landenix_destination",
                    destination,
                )
                putExtra(
                    "arg_screen_kind",
                    screenKindEnum,
                )
            }
        }
    }

    /**
     * The intent is read again on every recomposition rather than cached, and the hard cast throws
     * if the extra is missing or has another type.
     */
    private fun getScreenKind(): ScreenKindEnum {
        @Suppress("DEPRECATION")
        return intent.getSerializableExtra("arg_screen_kind") as ScreenKindEnum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        // requireNotNull stops creation at once if the destination extra is missing or has the
        // wrong type.
        val destination =
            @Suppress("DEPRECATION")
            requireNotNull(intent.getSerializableExtra("arg_landenix_destination") as? LandenixDestination)

        // Load only on first creation; the view model keeps its state across recreation.
        if (savedInstanceState == null) {
            // Retry in the junior-high screen calls this again from its callback.
            viewModel.loadDestination(destination)
        }

        setContent {
            val viewState by viewModel.uiState.collectAsStateWithLifecycle()
            CompositionLocalProvider(SoundEffectorProvider provides soundEffector) {
                // UNKNOWN__ composes nothing, so the activity stays open with an empty screen.
                when (getScreenKind()) {
                    // The elementary screen gets no retry action, so it leaves an error only by
                    // dismissing, which clears the error and closes the activity.
                    ScreenKindEnum.elementary -> ElementaryLandenixScreen(
                        viewState = viewState,
                        onDismissError = {
                            viewModel.resetState()
                            finish()
                        },
                        onClose = {
                            AnalyticsLogger.logScreenComponentEvent(
                                screenInfo = screenName,
                                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                                suffix = "back",
                            )
                            finish()
                        },
                    )

                    // Retry clears the stored error first, then starts a new load of the same
                    // destination taken from the intent.
                    ScreenKindEnum.junior_high -> LandenixScreen(
                        viewState = viewState,
                        onRetry = {
                            viewModel.resetState()
                            viewModel.loadDestination(destination = destination)
                        },
                        onDismissError = {
                            viewModel.resetState()
                            finish()
                        },
                        onClose = {
                            AnalyticsLogger.logScreenComponentEvent(
                                screenInfo = screenName,
                                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                                suffix = "back",
                            )
                            finish()
                        },
                    )

                    ScreenKindEnum.UNKNOWN__ -> Unit
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another activity or app tracks the screen
        // again.
        ScreenTracker.track(screenName)
    }
}
