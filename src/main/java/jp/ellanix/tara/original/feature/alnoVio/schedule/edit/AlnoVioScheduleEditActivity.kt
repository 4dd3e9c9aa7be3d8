/*
 * Hosts the Compose screen for editing or deleting one schedule, forwarding every UI callback to
 * the view model and re-rendering from its state flow. The grade and kind pickers are modal
 * fragments that report back through the two listener interfaces this activity implements. The
 * view model's EditSuccess and DeleteSuccess events both close the screen.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment
import app.fragment.AlnoVioKindFragment
import app.elbetia.showOnce
import app.support.StatusBarUtils
import app.support.collectEventWithLifecycle
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioGradeSelectModalFragment
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioKindSelectModalFragment
import analytics.ScreenInfo
import analytics.ScreenTracker

class AlnoVioScheduleEditActivity :
    AlnoVioScheduleEditBaseActivity(),
    AlnoVioKindSelectModalFragment.AlnoVioKindSelectModalListener,
    AlnoVioGradeSelectModalFragment.AlnoVioGradeSelectModalListener {

    private val viewModel by viewModels<AlnoVioScheduleEditViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            val state by viewModel.state.collectAsStateWithLifecycle()

            // Callbacks are passed by position, so their order must match the parameter order of
            // Content. Reordering them would silently wire buttons to the wrong actions.
            AlnoVioScheduleEditComposables.Content(
                logTag,
                state,
                { finish() },
                {
                    val fragment = AlnoVioGradeSelectModalFragment.create()
                    // This tag must stay identical to the one looked up in onGradeSelected, or
                    // that lookup fails.
                    fragment.showOnce(supportFragmentManager, "AlnoVioGradeSelectModalFragment")
                },
                {
                    viewModel.selectTermCode(it)
                },
                {
                    // Throws IllegalStateException when no term code is selected yet, so a term
                    // must be chosen before the kind picker can open.
                    val fragment = AlnoVioKindSelectModalFragment.newInstance(checkNotNull(state.selectedTermCode))
                    fragment.showOnce(supportFragmentManager, "AlnoVioExamKindSelectModalFragment")
                },
                {
                    // A null date from the picker is ignored, leaving the previous selection in
                    // place.
                    it?.let(viewModel::selectExamStartDate)
                },
                {
                    it?.let(viewModel::selectExamEndDate)
                },
                {
                    viewModel.updateSchedule()
                },
                {
                    viewModel.deleteSchedule()
                },
                { finish() },
                { viewModel.clearError() },
                { viewModel.deleteSchedule() },
                { viewModel.updateSchedule(true) },
                { viewModel.dismissUpdateRecreateAlert() },
                { viewModel.deleteSchedule(true) },
                { viewModel.dismissDeleteRecreateAlert() }
            )
        }

        viewModel.events.collectEventWithLifecycle(this) { event ->
            when (event) {
                is AlnoVioScheduleEditViewModel.ScheduleEditEvent.EditSuccess -> {
                    finish()
                }
                is AlnoVioScheduleEditViewModel.ScheduleEditEvent.DeleteSuccess -> {
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a modal or another app logs the screen again.
        ScreenTracker.trackScreen(logTag)
    }

    companion object {
        val logTag = ScreenInfo("regular-exam-record-edit")

        /**
         * Key for the schedule id that createIntent stores in the intent.
         */
        private const val EXTRA_REGULAR_EXAM_ID = "arg_regular_exam_id"

        fun createIntent(context: Context, alnoVioId: String): Intent {
            return Intent(context, AlnoVioScheduleEditActivity::class.java).apply {
                putExtra(EXTRA_REGULAR_EXAM_ID, alnoVioId)
            }
        }
    }

    override fun onGradeSelected(fragment: AlnoVioGradeSelectModalListItemFragment) {
        viewModel.selectGrade(fragment)
        // The unchecked cast throws if no fragment is registered under this tag.
        val modalFragment =
            supportFragmentManager.findFragmentByTag("AlnoVioGradeSelectModalFragment") as AlnoVioGradeSelectModalFragment
        modalFragment.dismiss()
    }

    override fun onKindSelected(alnoVioKindFragment: AlnoVioKindFragment) {
        // Unlike the grade picker, the kind modal is not dismissed here.
        viewModel.selectAlnoVioKind(alnoVioKindFragment)
    }
}
