/*
 * Displays a credit text on an edge-to-edge Compose screen. createIntent stores the text under the
 * arg_credit extra, and onCreate reads it back and requires it to be non-null, so the activity
 * must be started with that extra present. The back action logs a button event for the credit
 * screen and then finishes. Each resume records a screen view.
 */
package jp.ellanix.tara.original.feature.coursedetail

import analytics.mission.MissionAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.coursedetail.ui.CreditScreen
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import app.support.StatusBarUtils
import analytics.ScreenInfo
import analytics.ScreenTracker

class CreditActivity : AppCompatActivity() {
    companion object {
        /**
         * The back-button event and the resume-time screen tracking both use this screen info.
         */
        private val creditScreen = ScreenInfo("credit")

        fun createIntent(context: Context, credit: String): Intent {
            return Intent(context, CreditActivity::class.java).apply {
                putExtra("arg_credit", credit)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        setContent {
            CreditScreen(
                creditString = requireNotNull(intent.getStringExtra("arg_credit")),
                onBackClicked = {
                    MissionAnalytics.logScreenEvent(
                        creditScreen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "back",
                    )
                    finish()
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen(creditScreen)
    }
}
