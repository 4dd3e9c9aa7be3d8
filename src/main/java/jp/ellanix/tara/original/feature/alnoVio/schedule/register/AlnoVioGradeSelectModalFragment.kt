/*
 * Shows a grade picker as a dialog whose content is a Compose screen drawn from
 * AlnoVioGradeSelectViewModel's state. Grades are reloaded and the screen is tracked on each
 * resume, and a retry tap reloads them again. A tapped grade goes to the hosting activity, which
 * is bound as listener in onAttach and cleared in onDetach, and then the dialog closes. When the
 * dialog is shown, the sheet around the view is sized and forced open.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.register

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elbetia.sizeBottomSheetLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment
import analytics.ScreenInfo
import analytics.ScreenTracker.track

class AlnoVioGradeSelectModalFragment : AlnoVioScheduleRegisterBaseFragment() {

    private val viewModel: AlnoVioGradeSelectViewModel by viewModels()

    private var listener: AlnoVioGradeSelectModalListener? = null

    interface AlnoVioGradeSelectModalListener {
        fun onGradeSelected(grade: AlnoVioGradeSelectModalListItemFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than with the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection runs only while the lifecycle is at least STARTED; while stopped, the
                // last collected value stays on screen.
                val state by viewModel.state.collectAsStateWithLifecycle()

                // The listener is told before dismiss runs; if the listener is null after detach,
                // the choice is dropped but the dialog still closes.
                AlnoVioScheduleRegisterComposables.GradeSelectModalContent(
                    viewState = state,
                    onGradeClicked = {
                        listener?.onGradeSelected(it)
                        dismiss()
                    },
                    onRetryClicked = {
                        viewModel.loadGrades()
                    }
                )
            }
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        track(
            screenTag,
        )
        // Runs on every resume, not once, so coming back to the dialog fetches the list again even
        // if it is already loaded.
        viewModel.loadGrades()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Waits until show time, when the fragment's view can have a parent whose sheet behavior
        // can be changed.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        // A host activity that does not implement the listener makes the cast throw
        // ClassCastException here.
        super.onAttach(context)
        // The hosting activity is expected to implement the listener.
        listener = requireActivity() as AlnoVioGradeSelectModalListener
    }

    // Opens the sheet fully expanded and skips the collapsed state.
    private fun expandBottomSheet(di: DialogInterface) {
        // If there is no view or parent, nothing happens; otherwise the same parent is cast to
        // FrameLayout for sizing and used as the View that carries the BottomSheetBehavior.
        view?.parent?.let { parent ->
            sizeBottomSheetLayout(parent as FrameLayout, requireActivity())
            val behavior = BottomSheetBehavior.from(parent as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    companion object {
        /**
         * Screen name sent by track on each resume.
         */
        private val screenTag = ScreenInfo("regular-exam-record-register-grade-picker")

        fun create(): AlnoVioGradeSelectModalFragment {
            return AlnoVioGradeSelectModalFragment()
        }
    }
}
