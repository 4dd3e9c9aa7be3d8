/*
 * Shows the TelriTorComposables content and handles its two buttons: each click first logs a
 * button event under the shared screen name, then either opens the mission description through the
 * injected navigation or starts MissionSettingActivity. The same screen name is reported from
 * onResume.
 */
package jp.ellanix.tara.original.feature.onboarding.summary

import telritor.TelriTorComposables
import analytics.mission.MissionAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.elbetia.registerBackCallback
import app.support.StatusBarUtils
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import javax.inject.Inject
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.feature.onboarding.setting.MissionSettingActivity
import analytics.ScreenInfo
import analytics.trackScreen
import navigation.MissionDescriptionNavigation

class TelriTorActivity: OnboardingSummaryBaseActivity() {

    /**
     * This is lateinit and field-injected, so it must be set before the description button is
     * tapped; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var missionDescriptionNavigation: MissionDescriptionNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        registerBackCallback(lifecycleOwner = this)

        setContent {
            // The next button starts the setting screen without calling finish, so this activity
            // stays on the back stack beneath it.
            TelriTorComposables.Content(
                onClickMissionDescription = {
                    MissionAnalytics.logScreenEvent(
                        screenName,
                        FirebaseAnalyticsComponent.BUTTON,
                        "mission-description"
                    )
                    missionDescriptionNavigation.openMissionDescription()
                },
                onClickNext = {
                    MissionAnalytics.logScreenEvent(
                        screenName,
                        FirebaseAnalyticsComponent.BUTTON,
                        "next"
                    )
                    startActivity(MissionSettingActivity.createIntent(context = this))
                }
            )
        }
    }

    companion object {
        /**
         * This is kept in the companion so the button events and trackScreen use one identifier.
         */
        private val screenName = ScreenInfo("mission-summary")

        fun createIntent(context: Context): Intent = Intent(context, TelriTorActivity::class.java)
    }

    /**
     * This runs on every resume, including the return from the setting screen, so a screen view is
     * logged each time this screen becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        trackScreen(screenName = screenName)
    }
}
