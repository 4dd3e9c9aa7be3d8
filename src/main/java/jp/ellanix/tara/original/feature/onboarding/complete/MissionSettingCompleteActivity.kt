/*
 * Shows the screen that confirms mission subjects were registered, and closes it when the user
 * presses its "next" action. That action logs a button event, asks the injected MainNavigation to
 * navigate up, and then finishes this activity. The screen is tracked under the same ScreenInfo
 * every time the activity resumes.
 */
package jp.ellanix.tara.original.feature.onboarding.complete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import analytics.mission.MissionAnalytics
import app.elbetia.registerBackCallback
import app.support.StatusBarUtils
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.ScreenInfo
import analytics.ScreenTracker
import onboarding.complete.MissionSettingCompleteScreen
import navigation.MainNavigation
import javax.inject.Inject

class MissionSettingCompleteActivity : OnboardingCompleteBaseActivity() {

    companion object {

        /**
         * A single ScreenInfo shared by the button event and the resume tracking, so both report
         * the same screen name.
         */
        private val screenName = ScreenInfo("mission-register-complete")

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MissionSettingCompleteActivity::class.java)
            return intent
        }
    }

    /**
     * This is read only inside the click callback, so it must be injected before the user taps
     * "next"; if it is not, Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mainNavigation: MainNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        registerBackCallback(this@MissionSettingCompleteActivity)
        setContent {
            MissionSettingCompleteScreen {
                MissionAnalytics.logScreenEvent(
                    screenName,
                    FirebaseAnalyticsComponent.BUTTON,
                    "next"
                )
                // Navigation runs before finish(), so the next destination is requested while this
                // activity still exists.
                mainNavigation.navigateUp()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on each return to the foreground, so tracking fires again after every
        // resume, not just on creation.
        ScreenTracker.track(screenName = screenName)
    }
}
