/*
 * Hosts the mission-adjust screen in Compose. It passes the view model's state down and routes
 * each user action either to a view model method or to finishing the activity. Screen tracking and
 * mission loading run in onResume, so both repeat whenever the activity returns to the foreground.
 */
package jp.ellanix.tara.original.feature.brivoZo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.activity.compose.setContent
import app.support.StatusBarUtils
import analytics.ScreenInfo
import analytics.ScreenTracker

class BrivoZoActivity : Hilt_BaseActivity() {

    companion object {
        val screenInfo = ScreenInfo("mission-adjust")

        /**
         * Builds the launch intent, storing the course code as a string extra under the key below.
         */
        fun createIntent(context: Context, courseCode: String): Intent =
            Intent(context, BrivoZoActivity::class.java).apply {
                putExtra("arg_course_code", courseCode)
            }
    }

    private val viewModel: BrivoZoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so the Compose content is laid out edge to edge behind the
        // system bars.
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        // collectAsState recomposes the screen each time uiState emits a new value.
        setContent {
            BrivoZoScreen(
                viewState = viewModel.uiState.collectAsState().value,
                onBackClicked = ::finish,
                onTopicClicked = viewModel::toggleExpandTopic,
                onLessonClicked = viewModel::selectTopicLesson,
                onRetryClicked = viewModel::loadMissions,
                onDismissBrivoZoConfirmDialog = viewModel::clearSelectedTopic,
                onRecreateMissionButtonClicked = viewModel::recreateMissions,
                onDismissBrivoZoSuccessDialog = ::finish,
                onDismissErrorDialog = viewModel::clearViewState
            )
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track(screenInfo)

        // Placed here rather than in onCreate, so a rotation or a return from another activity
        // also triggers a reload.
        viewModel.loadMissions()
    }
}
