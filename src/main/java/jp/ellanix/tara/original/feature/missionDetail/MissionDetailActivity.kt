package jp.ellanix.tara.original.feature.missionDetail

import analytics.ScreenInfo
import analytics.ScreenTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.MissionErrorBinding
import app.common.util.ExternalLinkOpener
import app.elbetia.CommonComposables
import app.mission.Mission
import app.solmera.TuningSolmeRaGuideDialogFragment
import app.solmera.TuningSolmeRaStartLessonConfirmDialogFragment
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.AlnoVioGalsaFenActivity
import dagger.hilt.android.AndroidEntryPoint
import jp.ellanix.tara.core.logger.LearningReferrer
import kotlinx.coroutines.launch
import navigation.BrivoZoNavigation
import navigation.LearningNavigation
import javax.inject.Inject

/**
 * Mission detail: the missing host of this package's view model (its callers: the mission-detail
 * navigation, started for a result from home, the mission list and course detail). Opened with a
 * mission id and the screen it was opened from; its result is the code of a course to show, or
 * null. Its rows are the Epoxy controller of the mission's kind, over the data-binding layout
 * activity_mission_detail; loading and errors show in the layout's compose host.
 */
@AndroidEntryPoint(FragmentActivity::class)
class MissionDetailActivity : Hilt_MissionDetailActivity() {

    private val viewModel: MissionDetailViewModel by viewModels()

    @Inject
    lateinit var learningNavigation: LearningNavigation

    @Inject
    lateinit var externalLinkOpener: ExternalLinkOpener

    @Inject
    lateinit var brivoZoNavigation: BrivoZoNavigation

    /**
     * Each controller is built on first use inside the state collector, after onCreate. Its
     * viewModel references resolve then.
     */
    private val standardPaceController by lazy {
        StandardPaceSolmeRaController(
            onTopicClicked = viewModel::toggleExpandedItem,
            onLessonClicked = ::openLesson,
            onShowAll = ::showCourse,
            onRelatedInfoClicked = ::openRelatedInfo,
            onBrivoZoClicked = { courseCode -> brivoZoNavigation.openBrivoZo(courseCode) },
        )
    }

    private val reviewController by lazy {
        ReviewSolmeRaController(
            onTopicClicked = viewModel::toggleExpandedItem,
            onLessonClicked = ::openLesson,
            onRelatedInfoClicked = ::openRelatedInfo,
        )
    }

    private val tuningController by lazy {
        TuningMissionController(
            onBundleClicked = viewModel::toggleExpandedItem,
            onTopicClicked = viewModel::selectTuningSolmeRa,
            onRelatedInfoClicked = ::openRelatedInfo,
        )
    }

    private val alnoVioController by lazy {
        AlnoVioMissionController(
            onTopicClicked = viewModel::toggleExpandedItem,
            onLessonClicked = ::openLesson,
            onRelatedInfoClicked = ::openRelatedInfo,
            onAlnoVioGalsaFenClicked = { subjectCode, _ ->
                startActivity(AlnoVioGalsaFenActivity.createIntent(this, subjectCode))
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MissionErrorBinding is this layout's binding. Its composeView and recyclerView are the
        // two hosts used below.
        val binding = DataBindingUtil.setContentView<MissionErrorBinding>(this, R.layout.activity_mission_detail)
        binding.composeView.setContent {
            val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
            // The loading indicator and the error dialog can show at the same time. Neither one
            // hides the other.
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
        // Collection runs only while STARTED and restarts each time the screen is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { state ->
                    // Trial users (and an unknown plan) see no related info.
                    val isTrial = state.isTrialPlan ?: true
                    when (val mission = state.missionDetail) {
                        is Mission.StandardPaceSolmeRa -> {
                            // The controller is set on every emission, so a change of mission kind
                            // swaps the controller before its data is set.
                            binding.recyclerView.setController(standardPaceController)
                            // Standard pace takes the whole state rather than the expanded set and
                            // a trial flag.
                            standardPaceController.setData(mission, state, viewModel.sessionId)
                        }
                        is Mission.ReviewSolmeRa -> {
                            binding.recyclerView.setController(reviewController)
                            reviewController.setData(mission, state.expandIdSet, viewModel.sessionId, isTrial)
                        }
                        is Mission.TuningSolmeRa -> {
                            binding.recyclerView.setController(tuningController)
                            // Tuning rows take no session id.
                            tuningController.setData(mission, state.expandIdSet, isTrial)
                        }
                        is Mission.AlnoVioMission -> {
                            binding.recyclerView.setController(alnoVioController)
                            alnoVioController.setData(mission, state.expandIdSet, viewModel.sessionId, isTrial)
                        }
                        else -> Unit
                    }
                    // This is checked on every emission. confirmTuningLesson clears the selection
                    // before showing the dialog, so one selection opens one dialog.
                    state.selectedTuningSolmeRa?.let(::confirmTuningLesson)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null effect or any other event is ignored. Only the guide event shows the
                // guide dialog.
                viewModel.effectsFlow.collect { effect ->
                    when (effect?.content) {
                        is MissionDetailViewModel.MissionDetailEvent.SetTuningFeaturedTopicAndShowGuide ->
                            TuningSolmeRaGuideDialogFragment.show(supportFragmentManager)
                        else -> Unit
                    }
                }
            }
        }
        // This is the first load. Later returns to the screen load again in onRestart, and
        // onRestart does not run on the first start.
        viewModel.loadMissionDetail()
    }

    // Back from mission adjust (or another screen) the mission is asked for again, so a changed start shows.
    override fun onRestart() {
        super.onRestart()
        viewModel.loadMissionDetail()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, so coming back from a lesson logs it again.
        ScreenTracker.track(screenInfo)
    }

    private fun openLesson(lessonCode: String, topicCode: String, missionId: String) {
        // The mission id goes out as the unit code, and the lesson is not restarted.
        learningNavigation.openLearning(
            lessonCode = lessonCode,
            topicCode = topicCode,
            unitCode = missionId,
            shouldRestart = false,
            learningReferrer = LearningReferrer.JUNIOR_MISSION,
            screenInfo = screenInfo,
        )
    }

    // A tuning topic's row asks before starting its first lesson.
    private fun confirmTuningLesson(selected: MissionDetailViewModel.ViewState.SelectedTuningSolmeRa) {
        // The selection is cleared first, so the next state emission does not open the dialog
        // again.
        viewModel.clearTuningSelection()
        // Cancelling does nothing because the selection is already cleared.
        TuningSolmeRaStartLessonConfirmDialogFragment.show(
            supportFragmentManager = supportFragmentManager,
            lifecycleOwner = this,
            selectedTopicName = selected.topic.name,
            selectedBundleName = selected.bundle.name,
            onStartLesson = { openLesson(selected.lessonCode, selected.topic.code, selected.missionId) },
            onCancel = {},
        )
    }

    private fun openRelatedInfo(url: String) {
        externalLinkOpener.openLink(url, this)
    }

    // The caller (home, the mission list) opens the course from the code in the result.
    private fun showCourse(courseCode: String) {
        // The key must match the one parseResult reads. The screen closes right after.
        setResult(Activity.RESULT_OK, Intent().putExtra("course_code", courseCode))
        finish()
    }

    companion object {
        /**
         * This is shared by every instance and sent to learning as the screen the lesson was
         * opened from.
         */
        val screenInfo = ScreenInfo("mission-top")

        /** The screen name the mission detail's rows log their button taps under. */
        val className: String = screenInfo.value

        fun createIntent(context: Context, missionId: String, previousScreenInfo: ScreenInfo): Intent =
            Intent(context, MissionDetailActivity::class.java).apply {
                // The keys the view model reads from its saved state.
                putExtra("arg_mission_id", missionId)
                putExtra("arg_previous_screen_info", previousScreenInfo)
                // This entry point is never onboarding.
                putExtra("arg_is_onboarding", false)
            }

        /** The launching intent goes out as it is; a course code comes back only with RESULT_OK. */
        object CourseCodeResultContract : ActivityResultContract<Intent, String?>() {
            /**
             * The input is already the full launch intent from createIntent, so nothing is added.
             */
            override fun createIntent(context: Context, input: Intent): Intent = input

            /**
             * Any other result code, a missing intent or a missing extra gives null.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): String? =
                if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("course_code") else null
        }
    }
}
