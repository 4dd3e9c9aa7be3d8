/*
 * Shows the AlnoVio schedule list as a fragment whose view is a ComposeView rendering
 * AlnoVioScheduleListScreen from the view model's state. Screen actions either call the view model
 * or start the edit and register activities. An automatic-insert success event from the view model
 * shows a snackbar. The host must assign onBackClick before the back action fires, and every
 * resume logs a screen view and reloads the schedules.
 */
package examschedule

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.mission.MissionAnalytics
import analytics.ScreenInfo
import analytics.ScreenTracker
import app.resources.ResourceIds
import app.support.collectEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.feature.alnoVio.schedule.edit.AlnoVioScheduleEditActivity
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterActivity
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AlnoVioScheduleListFragment : Hilt_AlnoVioScheduleListFragment() {

  // region Main

  private val viewModel by viewModels<AlnoVioScheduleViewModel>()

  /**
   * The hosting composable sets this through onUpdate. Reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var onBackClick: () -> Unit

  // endregion

  // region Fragment

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    // Keeps the composition alive until the view tree's lifecycle owner is destroyed, so it
    // outlives a plain detach of the view.
    setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    setContent {
      // Collected with the lifecycle, so state updates stop being gathered while the view is below
      // STARTED.
      val state by viewModel.viewState.collectAsStateWithLifecycle()
      val scope = rememberCoroutineScope()
      val snackbarHostState = remember { SnackbarHostState() }
      // Resolved during composition because stringResource is composable and cannot be called
      // inside the launched coroutine.
      val insertMyAlnoVioAutomaticallySuccess = stringResource(ResourceIds.insert_regular_exam_automatically_success)

      // Only the automatic-insert success event is handled here, and every other event falls to
      // the empty else branch.
      viewModel.events.collectEvent {
        when (it) {
          is AlnoVioScheduleViewModel.Event.InsertMyAlnoVioAutomaticallySuccess -> {
            // 成功時
            scope.launch {
              // showSnackbar suspends until the snackbar is dismissed, which is why it runs in a
              // coroutine from the remembered scope.
              snackbarHostState.showSnackbar(insertMyAlnoVioAutomaticallySuccess)
            }
          }
          else -> {}
        }
      }

      // A direct insert click passes true to insertAlnoVioAutomatically and a retry passes false.
      // Each dialog dismissal clears its matching state in the view model.
      AlnoVioScheduleListScreen(
        screenInfo = screenName,
        viewState = state,
        snackbarHostState = snackbarHostState,
        onBack = {
          MissionAnalytics.logScreenEvent(screenName, FirebaseAnalyticsComponent.BUTTON, "back")
          onBackClick()
        },
        onAlnoVioScheduleContentClicked = {
          requireActivity().startActivity(
            AlnoVioScheduleEditActivity.createIntent(requireContext(), it)
          )
        },
        onRegisterAlnoVioScheduleClicked = {
          requireActivity().startActivity(
            AlnoVioScheduleRegisterActivity.createIntent(requireContext())
          )
        },
        onRetryClicked = viewModel::observeSchedules,
        onAlnoVioInsertAutomaticallyClicked = {
          viewModel.insertAlnoVioAutomatically(true)
        },
        onDismissRegisterAlnoVioAutoScheduleErrorDialog = {
          viewModel.clearInsertAlnoVioAutomaticallyError()
        },
        onAlnoVioInsertAutomaticallyRetryClicked = {
          viewModel.insertAlnoVioAutomatically(false)
        },
        onDismissConfirmRecreateMissionsAlertDialog = {
          viewModel.hideRecreateMissionsDialog()
        }
      )
    }
  }

  override fun onResume() {
    super.onResume()
    // Logs the screen view each time the screen is shown again.
    ScreenTracker.logScreenView(screenName)
    // Reload the list whenever the screen becomes visible again
    viewModel.observeSchedules()
  }

  // endregion

  companion object {

    /**
     * A single screen identifier shared by the back-click event and the screen-view logging.
     */
    private val screenName = ScreenInfo("regular-exam-record-list")
  }
}
