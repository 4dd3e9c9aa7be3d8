/*
 * Shows a bottom sheet where the user picks learning subjects on a Compose screen and saves the
 * choice. Each user action on the screen is first logged for analytics and then passed to
 * SubjectSelectViewModel, whose state drives what the screen shows. A failed save opens an error
 * dialog. A successful save arrives as a one-time result event that is forwarded to the host
 * through the callback taken in onAttach. That callback is set before onCreateView runs and is
 * cleared in onDestroyView, so results can only reach the host while a view exists.
 */
package feature.missionsubject

import analytics.mission.MissionAnalytics
import analytics.ScreenInfo
import analytics.ScreenTracker.track
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.ResourceIds
import app.support.collectEventWithLifecycle
import app.support.createErrorDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import composables.MissionSubjectSettingModalScreen
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.navigation.result.MissionSubjectSettingResultCallback

class MissionSubjectSettingModalFragment : BaseBottomSheetFragment() {

    /**
     * Because viewModels() scopes the view model to this fragment, its state survives
     * configuration changes but ends when the sheet is dismissed.
     */
    private val viewModel: SubjectSelectViewModel by viewModels()

    // 保存結果の通知先（親Fragment または Activity）
    private var resultCallback: MissionSubjectSettingResultCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when the fragment's view lifecycle is destroyed, so it
        // follows the fragment view and not window attachment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // Collection pauses while the lifecycle is below STARTED, and each new state
            // recomposes the screen.
            val uiState by viewModel.state.collectAsStateWithLifecycle()
            // For a tab, the enum name is lowercased and suffixed, so an entry named ABC is logged
            // as abc-subject.
            MissionSubjectSettingModalScreen(
                viewState = uiState,
                onCheckedChange = { subjectCode ->
                    MissionAnalytics.logScreenEvent(
                        analyticsScreen,
                        FirebaseAnalyticsComponent.TOGGLE,
                        "subject"
                    )
                    viewModel.toggleSubject(
                        subjectCode = subjectCode,
                    )
                },
                onCancelClicked = {
                    MissionAnalytics.logScreenEvent(
                        analyticsScreen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "cancel"
                    )
                    dismiss()
                },
                onConfirmClicked = {
                    MissionAnalytics.logScreenEvent(
                        analyticsScreen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "submit"
                    )
                    viewModel.saveSelectedSubjects()
                },
                onRetryClicked = {
                    MissionAnalytics.logScreenEvent(
                        analyticsScreen,
                        FirebaseAnalyticsComponent.BUTTON,
                        "error-retry"
                    )
                    viewModel.loadSubjects()
                },
                onTabSelected = { subjectType ->
                    MissionAnalytics.logScreenEvent(
                        analyticsScreen,
                        FirebaseAnalyticsComponent.TAB,
                        "${subjectType.name.lowercase()}-subject"
                    )
                    viewModel.selectSubjectType(subjectType)
                },
            )

            // 保存に失敗した場合はエラーダイアログを表示
            when (val error = uiState.error) {
                null -> Unit
                is SubjectSelectViewModel.Failure.SelectLearningSubjectsError -> {
                    // The dialog's retry action runs the save again with the current selection.
                    createErrorDialog(
                        requireContext(),
                        viewLifecycleOwner,
                        error.throwable,
                        ResourceIds.missionSubjectSettingError,
                    ) { viewModel.saveSelectedSubjects() }
                }

                is SubjectSelectViewModel.Failure.GetLearningSubjectSelectedStateListError -> {
                    // A load failure opens no dialog here, and onRetryClicked reloads through
                    // loadSubjects.
                    Unit
                }
            }
        }

        // Events are received only while the view lifecycle is active. checkNotNull throws
        // IllegalStateException if no host callback is set.
        viewModel.result.collectEventWithLifecycle(viewLifecycleOwner) { result ->
            when (result) {
                is SubjectSelectViewModel.SelectResult.SelectLearningSubjectsSuccess -> {
                    // 呼び出し元に保存完了を通知
                    checkNotNull(resultCallback).onSubjectsSaved()
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        // Drops the reference to the host, which was set in onAttach.
        resultCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, so coming back to the sheet logs it again.
        track(analyticsScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expanding waits until the dialog is shown, because the sheet container exists only then.
        dialog.setOnShowListener { di: DialogInterface -> expandBottomSheet(di) }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A nested sheet reports to its parent fragment, otherwise to the activity. The cast
        // throws ClassCastException if the host does not implement the callback.
        resultCallback = if (parentFragment != null) {
            requireParentFragment() as MissionSubjectSettingResultCallback
        } else {
            requireActivity() as MissionSubjectSettingResultCallback
        }
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // The fragment's view sits inside the bottom sheet container. Without a view, nothing
        // changes.
        val bottomSheet = view?.parent as? View ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
        // collapsed height.
        bottomSheetBehavior.skipCollapsed = true
    }

    companion object {
        fun newInstance(): MissionSubjectSettingModalFragment {
            return MissionSubjectSettingModalFragment()
        }

        /**
         * One shared ScreenInfo is used for screen tracking and for every event in this fragment.
         */
        private val analyticsScreen = ScreenInfo(
            "mission-register-picker"
        )
    }
}
