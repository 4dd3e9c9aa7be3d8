/*
 * Shows a confirm dialog for a chosen topic and bundle, then routes the user's choice back to the
 * caller through the fragment manager's result API. show registers a listener on the result key
 * before showing the dialog, and passes both names as arguments. Each button calls publishResult,
 * which builds a boolean bundle under that key and hands it to h_2.a, then dismisses the dialog.
 * The listener turns that boolean into onStartLesson or onCancel.
 */
package app.solmera

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.elbetia.showOnce
import V1.h_2
import X1.b_2
import composables.tuningSolmeRa.TuningSolmeRaStartLessonConfirm

class TuningSolmeRaStartLessonConfirmDialogFragment : BaseLessonDialogFragment() {

    companion object {
        private const val ARG_SELECTED_TOPIC_NAME = "arg_selected_topic_name"
        private const val ARG_SELECTED_BUNDLE_NAME = "arg_selected_bundle_name"
        /**
         * Shared by the listener in show and by publishResult, so the two must match.
         */
        private const val FRAGMENT_RESULT_KEY_START_LESSON_CONFIRM = "fragment_result_key_start_lesson_confirm"
        private const val KEY_SHOULD_START_LESSON = "key_should_start_lesson"

        fun show(
            supportFragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            selectedTopicName: String,
            selectedBundleName: String,
            onStartLesson: () -> Unit,
            onCancel: () -> Unit,
        ) {
            // Registered before the dialog shows so that no result is missed. The listener is tied
            // to lifecycleOwner, so it is delivered only while that owner is at least STARTED. A
            // later registration for the same key replaces this one.
            supportFragmentManager.setFragmentResultListener(
                FRAGMENT_RESULT_KEY_START_LESSON_CONFIRM,
                lifecycleOwner
            ) { _, bundle ->
                val shouldStartLesson = bundle.getBoolean(KEY_SHOULD_START_LESSON)
                // getBoolean defaults to false, so a bundle that lacks the key counts as a cancel.
                if (shouldStartLesson) onStartLesson() else onCancel()
            }
            TuningSolmeRaStartLessonConfirmDialogFragment().apply {
                    arguments = bundleOf(
                        ARG_SELECTED_TOPIC_NAME to selectedTopicName,
                        ARG_SELECTED_BUNDLE_NAME to selectedBundleName,
                    )
                }.showOnce(
                fragmentManager = supportFragmentManager,
                tag = "TuningSolmeRaStartLessonConfirmDialogFragment",
            )
        }
    }

    private fun publishResult(shouldStartLesson: Boolean) {
        h_2.a(
            this,
            FRAGMENT_RESULT_KEY_START_LESSON_CONFIRM,
            bundleOf(
                KEY_SHOULD_START_LESSON to shouldStartLesson,
            ),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = b_2.a(this) {
        // requireNotNull throws if the fragment was created without the arguments that show
        // supplies.
        val selectedBundleName = requireNotNull(arguments?.getString(ARG_SELECTED_BUNDLE_NAME))
        val selectedTopicName = requireNotNull(arguments?.getString(ARG_SELECTED_TOPIC_NAME))
        TuningSolmeRaStartLessonConfirm(
            topicName = selectedTopicName,
            bundleName = selectedBundleName,
            onStartLesson = {
                publishResult(shouldStartLesson = true)
                dismiss()
            },
            onCancel = {
                publishResult(shouldStartLesson = false)
                dismiss()
            },
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }

}
