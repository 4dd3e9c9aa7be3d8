/*
 * Shows a bottom-sheet modal that lists the kinds for one term code and hands the tapped kind to
 * the host activity. newInstance stores the term code in the arguments, and AlnoVioKindViewModel
 * reads it back. Every onResume logs the screen and asks the view model to fetch again. The
 * Compose content renders the view model's state. A tap notifies the listener taken from the
 * activity in onAttach and then dismisses the sheet. When the dialog is shown, the sheet is sized
 * and forced fully open.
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.fragment.AlnoVioKindFragment
import app.elbetia.sizeBottomSheetLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum
import analytics.ScreenInfo
import analytics.trackScreen

class AlnoVioKindSelectModalFragment : AlnoVioScheduleRegisterBaseBottomSheet() {

    /**
     * This is set in onAttach and cleared in onDetach, so a click that arrives while detached is
     * dropped by the safe call.
     */
    private var listener: AlnoVioKindSelectModalListener? = null

    interface AlnoVioKindSelectModalListener {
        fun onKindSelected(alnoVioKind: AlnoVioKindFragment)
    }

    private val viewModel: AlnoVioKindViewModel by viewModels()

    companion object {
        private val screenTag = ScreenInfo("regular-exam-record-register-regular-exam-kind-picker")

        fun newInstance(alnoVioTermCodeEnum: AlnoVioTermCodeEnum): AlnoVioKindSelectModalFragment {
            val fragment = AlnoVioKindSelectModalFragment()
            // This key must match the one AlnoVioKindViewModel reads. viewModels() seeds its
            // SavedStateHandle from these fragment arguments.
            fragment.arguments =
                bundleOf("arg_filter_term_code" to alnoVioTermCodeEnum)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, so state is only read
                // while the sheet is visible.
                val viewState = viewModel.state.collectAsStateWithLifecycle().value

                // The listener is notified before dismiss(), while the fragment is still attached
                // and the listener is still set.
                AlnoVioScheduleRegisterComposables.AlnoVioKindSelectModalContent(
                    viewState = viewState,
                    onAlnoVioKindsClicked = {
                        listener?.onKindSelected(alnoVioKind = it)
                        dismiss()
                    },
                    onRetryClicked = { viewModel.loadAlnoVioKinds() }
                )
            }
        }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        trackScreen(screenTag)

        // The fetch runs on every resume, not just once, so coming back to the sheet refetches the
        // list.
        viewModel.loadAlnoVioKinds()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host activity does not implement
        // AlnoVioKindSelectModalListener, so any activity that shows this modal must implement
        // it.
        listener = requireActivity() as AlnoVioKindSelectModalListener
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // This returns early when the fragment has no view yet, or when the view has no parent
        // container.
        val bottomSheetLayout = view?.parent as FrameLayout? ?: return
        sizeBottomSheetLayout(bottomSheetLayout, requireActivity())
        val behavior = BottomSheetBehavior.from((bottomSheetLayout as View))
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
        // collapsed peek height.
        behavior.skipCollapsed = true
    }
}
