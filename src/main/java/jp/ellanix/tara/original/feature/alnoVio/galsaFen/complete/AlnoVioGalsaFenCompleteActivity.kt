/*
 * Shows a completion screen in an edge-to-edge activity with light status bar icons. It logs a
 * screen view each time the activity resumes. On close, it logs a button event and finishes. The
 * shared screen value gives the view log and the close event the same screen name.
 */
package jp.ellanix.tara.original.feature.alnoVio.galsaFen.complete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.mission.MissionAnalytics
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.elbetia.registerBackCallback
import app.support.StatusBarUtils
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import complete.AlnoVioGalsaFenCompleteScreen
import analytics.ScreenInfo
import analytics.ScreenTracker

class AlnoVioGalsaFenCompleteActivity : AlnoVioGalsaFenCompleteBaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, AlnoVioGalsaFenCompleteActivity::class.java)
        }

        val screen = ScreenInfo("regular-exam-page-range-setting-complete")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        registerBackCallback(this)

        setContent {
            // The effect runs on every ON_RESUME while this content is composed, so coming back to
            // the activity logs the view again.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                ScreenTracker.logScreen(screen)
            }

            // The screen calls this lambda on close: it records the close tap first, then ends
            // this activity.
            AlnoVioGalsaFenCompleteScreen {
                MissionAnalytics.logScreenEvent(screen, FirebaseAnalyticsComponent.BUTTON, "close")
                finish()
            }
        }
    }
}
