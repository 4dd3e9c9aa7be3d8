/*
 * Hosts the elementary screen in Compose, drawn edge to edge with light status bar icons, and
 * finishes the activity when the screen asks to close; the launcher builds the intent that opens
 * it.
 */
package jp.ellanix.tara.student.feature.drataVia.elementary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.dalrerio.ElementaryDrataViaScreen
import app.support.StatusBarUtils
import jp.ellanix.tara.original.navigation.DrataViaTabStatus

class ElementaryDrataViaActivity : DrataViaBaseActivity() {

    companion object Launcher {

        /**
         * Stores the tab status under a fixed string key, so DrataViaTabStatus has to be a type
         * that putExtra accepts, such as Serializable or Parcelable.
         */
        fun createIntent(
            context: Context,
            drataViaTabStatus: DrataViaTabStatus
        ): Intent {
            return Intent(context, ElementaryDrataViaActivity::class.java)
                .putExtra("args_study_report_initial_tab_status", drataViaTabStatus)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Runs after enableEdgeToEdge, which sets the bar icon appearance itself; this call comes
        // later so its icon setting is the one kept.
        StatusBarUtils.setLightStatusBarIcons(this)
        setContent {
            ElementaryDrataViaScreen(onClose = { finish() })
        }
    }
}
