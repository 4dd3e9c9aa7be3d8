/*
 * Hosts the exam schedule registration screen. The Compose content renders the view model's UI
 * state and passes each user action to the view model, while the activity opens the grade and kind
 * selection modals and implements their listener callbacks. Choices made in those modals come back
 * through onGradeSelected and onKindSelected and go into the view model. One-shot events from the
 * view model are collected separately from the state; a successful registration opens the
 * completion screen and closes this one. Screen tracking runs on every resume under a fixed screen
 * name.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.register

import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment
import analytics.ScreenInfo
import analytics.trackScreen
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elbetia.showOnce
import app.fragment.AlnoVioKindFragment
import jp.ellanix.tara.original.feature.alnoVio.schedule.complete.AlnoVioScheduleRegisterCompleteActivity
import app.support.collectEventWithLifecycle
import app.support.StatusBarUtils.setLightStatusBarIcons

class AlnoVioScheduleRegisterActivity :
  AlnoVioScheduleRegisterBaseActivity(),
  AlnoVioKindSelectModalFragment.AlnoVioKindSelectModalListener,
  AlnoVioGradeSelectModalFragment.AlnoVioGradeSelectModalListener {

  private val viewModel: AlnoVioScheduleRegisterViewModel by viewModels()

  override fun onGradeSelected(grade: AlnoVioGradeSelectModalListItemFragment) {
    viewModel.selectGrade(grade)
    // The tag here must match the tag that onGradeClicked passes to showOnce, or the cast fails on
    // the null lookup result.
    val modalFragment =
      supportFragmentManager.findFragmentByTag("AlnoVioGradeSelectModalFragment") as AlnoVioGradeSelectModalFragment
    modalFragment.dismiss()
  }

  override fun onKindSelected(alnoVioKind: AlnoVioKindFragment) {
    viewModel.selectAlnoVioKind(alnoVioKind)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    setLightStatusBarIcons(this)

    setContent {
      // Collected with the lifecycle, so state updates are not gathered while the activity is
      // below the started state.
      val state = viewModel.uiState.collectAsStateWithLifecycle()

      AlnoVioScheduleRegisterComposables.Content(
        getScreen(),
        viewState = state.value,
        onClose = ::finish,
        onGradeClicked = {
          AlnoVioGradeSelectModalFragment.create().showOnce(
            supportFragmentManager,
            "AlnoVioGradeSelectModalFragment"
          )
        },
        onTermTypeClicked = viewModel::selectTermType,
        onExamKindClicked = {
          AlnoVioKindSelectModalFragment.newInstance(checkNotNull(state.value.selectedTermType)).showOnce(
            supportFragmentManager,
            "AlnoVioExamKindSelectModalFragment"
          )
        },
        onExamStartDateChanged = viewModel::selectExamStartDate,
        onExamEndDateChanged = viewModel::selectExamEndDate,
        onSubmitClicked = viewModel::submit,
        onDismissErrorDialog = viewModel::resetTransientState,
        onRetryRegisterAlnoVioSchedule = { viewModel.saveSchedule() },
        onAcceptToRecreateMissionsClicked = { viewModel.saveSchedule(true) },
        onCancelPastDateConfirm = viewModel::dismissStartDateWarning,
        onAcceptPastDateWhenRegisterExam = { viewModel.saveSchedule() },
        onCancelRegisterAlnoVioScheduleClicked = viewModel::dismissRecreateMissionsAlert
      )
    }

    // Events are collected apart from uiState; each RegisterScheduleSuccess starts the completion
    // screen, then finish removes this form from the back stack.
    viewModel.events.collectEventWithLifecycle(this) { event ->
      when (event) {
        is AlnoVioScheduleRegisterViewModel.UiEvent.RegisterScheduleSuccess -> {
          startActivity(AlnoVioScheduleRegisterCompleteActivity.createIntent(this))
          finish()
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    trackScreen(screenName)
  }

  companion object {
    private val screenName = ScreenInfo("regular-exam-record-register")

    fun getScreen(): ScreenInfo = screenName

    fun createIntent(context: Context): Intent {
      return Intent(context, AlnoVioScheduleRegisterActivity::class.java)
    }

    /**
     * Works like createIntent but also adds the kind ID as the regular_exam_kind_id extra.
     */
    fun createIntentWithKind(context: Context, alnoVioKindID: String): Intent {
      return Intent(context, AlnoVioScheduleRegisterActivity::class.java).apply {
        putExtra("regular_exam_kind_id", alnoVioKindID)
      }
    }
  }
}
