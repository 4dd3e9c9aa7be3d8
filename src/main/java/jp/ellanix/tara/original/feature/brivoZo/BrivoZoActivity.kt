package jp.ellanix.tara.original.feature.brivoZo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import d.enableEdgeToEdge
import d2.collectAsState
import e.setContent
import app.support.StatusBarUtils
import q9.ScreenInfo
import q9.ScreenTracker

class BrivoZoActivity : BaseActivity() {

    companion object {
        val logTag = ScreenInfo("mission-adjust")

        fun createIntent(context: Context, courseCode: String): Intent =
            Intent(context, BrivoZoActivity::class.java).apply {
                // The course code travels under this extra key, so whatever reads it back must use
                // the same key.
                putExtra("arg_course_code", courseCode)
            }
    }

    private val viewModel: BrivoZoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the content is laid out edge to edge from its first frame.
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            BrivoZoScreen(
                uiState = viewModel.uiState.collectAsState().value,
                onBackClick = ::finish,
                onTopicClick = viewModel::toggleTopicExpandingState,
                onTopicLessonClick = viewModel::selectTopicLesson,
                onRetryLoad = viewModel::requestCourse,
                onClearMiniError = viewModel::clearSelectedTopicLesson,
                onRecreateMissions = viewModel::requestRecreateMission,
                onGoHomeError = ::finish,
                onGoUpError = viewModel::clearThrowable
            )
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.logcat(logTag)

        // Runs on every resume, not just once in onCreate, so the course is requested again each
        // time the screen returns to the foreground.
        viewModel.requestCourse()
    }
}
