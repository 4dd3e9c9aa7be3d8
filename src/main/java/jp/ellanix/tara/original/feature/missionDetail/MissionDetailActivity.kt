package jp.ellanix.tara.original.feature.missionDetail

import analytics.ScreenInfo
import analytics.ScreenTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elbetia.CommonComposables
import dagger.hilt.android.AndroidEntryPoint

/**
 * Mission detail: the missing host of this package's view model (its callers: the mission-detail
 * navigation, started for a result from home, the mission list and course detail). Opened with a
 * mission id and the screen it was opened from; its result is the code of a course to show, or
 * null.
 */
@AndroidEntryPoint(FragmentActivity::class)
class MissionDetailActivity : Hilt_MissionDetailActivity() {

    private val viewModel: MissionDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
            if (state.isLoading) {
                CommonComposables.Loading(true)
            }
            state.throwable?.let { error ->
                CommonComposables.GeneralErrorDialog(
                    throwable = error,
                    onDismiss = ::finish,
                    onRetry = viewModel::loadMissionDetail,
                )
            }
        }
        viewModel.loadMissionDetail()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track(screenInfo)
    }

    companion object {
        val screenInfo = ScreenInfo("mission-top")

        /** The screen name the mission detail's rows log their button taps under. */
        val className: String = screenInfo.value

        fun createIntent(context: Context, missionId: String, previousScreenInfo: ScreenInfo): Intent =
            Intent(context, MissionDetailActivity::class.java).apply {
                // The keys the view model reads from its saved state.
                putExtra("arg_mission_id", missionId)
                putExtra("arg_previous_screen_info", previousScreenInfo)
                putExtra("arg_is_onboarding", false)
            }

        /** The launching intent goes out as it is; a course code comes back only with RESULT_OK. */
        object CourseCodeResultContract : ActivityResultContract<Intent, String?>() {
            override fun createIntent(context: Context, input: Intent): Intent = input

            override fun parseResult(resultCode: Int, intent: Intent?): String? =
                if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("course_code") else null
        }
    }
}
