/*
 * Shows a completion screen in an edge-to-edge activity with light status bar icons. It passes the
 * screen value and a finish callback to the shared composable content, and logs a screen view from
 * onResume.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.complete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.support.StatusBarUtils
import analytics.ScreenInfo
import analytics.ScreenTracker
import alnovio.schedule.complete.AlnoVioScheduleRegisterCompleteComposables

class AlnoVioScheduleRegisterCompleteActivity : AlnoVioScheduleRegisterCompleteBaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, AlnoVioScheduleRegisterCompleteActivity::class.java)
        }

        val screen = ScreenInfo("regular-exam-record-complete")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            // The content gets the screen value plus a lambda that finishes this activity when
            // called.
            AlnoVioScheduleRegisterCompleteComposables.Content(screen) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after create, so returning to this screen counts as a new
        // view.
        ScreenTracker.logScreen(screen)
    }
}
