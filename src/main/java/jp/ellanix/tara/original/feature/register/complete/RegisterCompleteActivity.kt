/*
 * Shows RegisterCompleteScreen, whose next button logs a button event, opens the TelriTor flow
 * through the injected navigation, and then finishes this activity. The companion's screen name
 * feeds both that event and the screen view logged in onResume.
 */
package jp.ellanix.tara.original.feature.register.complete

import analytics.mission.MissionAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.elbetia.registerBackCallback
import app.support.StatusBarUtils
import registercomplete.RegisterCompleteScreen
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import javax.inject.Inject
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.ScreenInfo
import analytics.trackScreen
import navigation.TelriTorNavigation

class RegisterCompleteActivity: RegisterCompleteBaseActivity() {

    /**
     * This is lateinit and field-injected, so the next callback depends on injection having
     * happened before the button is tapped; reading it earlier throws.
     */
    @Inject
    lateinit var onboardingNavigation: TelriTorNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        registerBackCallback(lifecycleOwner = this)

        setContent {
            // Calling finish after opening the next flow removes this screen from the back stack,
            // so pressing back from there does not return here.
            RegisterCompleteScreen(
                onNextClick = {
                    MissionAnalytics.logScreenEvent(
                        screenName,
                        FirebaseAnalyticsComponent.BUTTON,
                        "next"
                    )
                    // オンボーディングシナリオへ
                    onboardingNavigation.openTelriTor()
                    finish()
                }
            )
        }
    }

    companion object {
        private val screenName = ScreenInfo("register-complete")

        /**
         * This is an explicit intent with no extras, so callers pass only a context.
         */
        fun createIntent(context: Context): Intent = Intent(context, RegisterCompleteActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        trackScreen(screenName = screenName)
    }
}
