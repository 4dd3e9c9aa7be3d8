/*
 * Shows the dialogs and loading indicator that stand between a lesson request and the lesson
 * itself, all driven by StartLessonViewModel's state, and forwards the view model's StartLesson
 * events to onStartLesson. Each dialog is shown only while its state field is set. Its buttons
 * call back into the view model, which clears that field so the dialog disappears on the next
 * recomposition. This composable only reacts to state and never calls startLesson itself.
 */
package app.learning.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsEvent
import app.elementary.ui.ElementaryErrorInfoDialog
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.rememberClickHandler
import app.support.collectEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

@Composable
fun StartLessonGate(
    viewModel: StartLessonViewModel,
    onNavigateToUpsell: () -> Unit,
    onStartLesson: (topicCode: String, lessonCode: String, restudy: Boolean) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // changes made in the background appear on return.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // StartLesson is the only action subtype, so this when needs a single branch to be exhaustive.
    viewModel.events.collectEvent { action ->
        when (action) {
            is StartLessonViewModel.StartLessonAction.StartLesson -> {
                onStartLesson(action.topicCode, action.lessonCode, action.isRestudy)
            }
        }
    }

    if (state.showSettingWithParentDialog) {
        SettingWithParentDialog(
            onDismissSettingWithParentDialog = { viewModel.dismissSettingWithParentDialog() },
            onClickPositiveButton = rememberClickHandler(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "setting-with-parent-dialog-ok")
            ) {
                // Navigation runs before the flag is cleared, so the dialog closes in the same
                // click that leaves for the upsell.
                onNavigateToUpsell()
                viewModel.dismissSettingWithParentDialog()
            },
        )
    }

    state.restudyDialogFragment?.let { dialog ->
        ElementaryRestudyDialog(
            onDismiss = { viewModel.dismissRestudyDialog() },
            data = dialog,
            onStudyFromStartClick = rememberClickHandler(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "restudy-dialog-from-start")
            ) {
                // Choosing to start from the beginning emits a StartLesson with isRestudy false.
                viewModel.startNewLesson(dialog.topicCode, dialog.lessonCode)
                // Clearing restudyDialogFragment removes the dialog; the captured dialog value
                // still supplies the codes used above.
                viewModel.dismissRestudyDialog()
            },
            onRestudyClick = rememberClickHandler(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "restudy-dialog-restudy")
            ) {
                // Restudy emits a StartLesson with isRestudy true, which reaches onStartLesson
                // through the events collector above.
                viewModel.restudyLesson(dialog.topicCode, dialog.lessonCode)
                viewModel.dismissRestudyDialog()
            },
        )
    }

    // The flag comes from the latest fetch result in startLesson, so the indicator follows the
    // request's progress.
    ElementaryLoading(state.isLoading)

    // Both buttons only clear the error; no retry is offered.
    state.throwable?.let { throwable ->
        ElementaryErrorInfoDialog(
            throwable = throwable,
            onDismissClick = { viewModel.clearThrowable() },
            onPositiveButtonClick = { viewModel.clearThrowable() },
        )
    }
}
