/*
 * Shows the mission description as a Compose screen inside an edge-to-edge activity. Back and
 * close taps both log a button event for the shared screen and then finish the activity, while
 * each resume records a view of that screen.
 */
package jp.ellanix.tara.original.feature.missionDescription

import analytics.mission.MissionAnalytics
import analytics.ScreenInfo
import analytics.ScreenTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.support.StatusBarUtils
import feature.missionDescription.composables.MissionDescriptionScreen
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

class MissionDescriptionActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MissionDescriptionActivity::class.java)
        }

        /**
         * Shared by click logging and resume tracking, so both report under one screen name.
         */
        private val screen = ScreenInfo("mission-description")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Comes after enableEdgeToEdge, which sets its own bar styles, so these icon settings win.
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            MissionDescriptionScreen(
                onBackClick = {
                    MissionAnalytics.logScreenEvent(
                        screen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "back"
                    )
                    finish()
                },
                onCloseClick = {
                    MissionAnalytics.logScreenEvent(
                        screen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "close"
                    )
                    finish()
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on resume, so returning here from another activity counts as a new view.
        ScreenTracker.track(screen)
    }
}
