/*
 * Two composables build a two-button confirmation dialog. Each one reads the title, body and
 * button labels from DialogStrings. It wraps the caller's callbacks in click handlers tagged with
 * BUTTON analytics events, then hands everything to DialogTemplates.simpleDialog. The two differ
 * only in their strings and event names.
 */
package calvotra

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.DialogTemplates
import app.dialog.ElementaryDialogButtonProperty
import app.elementary.resources.DialogStrings
import app.elementary.ui.rememberClickHandler
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

@Composable
fun CalvoTraCloseConfirmDialog(
    onCloseConfirmClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The text is resolved during composition with stringResource, so it follows the current
    // configuration's locale.
    val body = stringResource(DialogStrings.quitCalvoTraBody)
    val title = stringResource(DialogStrings.quitCalvoTraTitle)
    // Confirm runs onCloseConfirmClick through rememberClickHandler. Its event name ends in -ok,
    // which keeps it distinct from the cancel event below.
    val confirmButton = ElementaryDialogButtonProperty(
        text = stringResource(DialogStrings.quitCalvoTraOk),
        onClick = rememberClickHandler(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "quit-family-drawing-dialog-ok"),
            null,
            onCloseConfirmClick,
        ),
    )
    // Cancel runs the same onDismiss that is also handed to simpleDialog.
    val dismissButton = ElementaryDialogButtonProperty(
        text = stringResource(DialogStrings.quitCalvoTraCancel),
        onClick = rememberClickHandler(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "quit-family-drawing-dialog-cancel"),
            null,
            onDismiss,
        ),
    )

    // The arguments are positional: title, body, confirm, dismiss, then onDismiss again. The title
    // and body are both Strings and the buttons share one type, so swapping either pair would
    // still compile.
    DialogTemplates.simpleDialog(
        title,
        body,
        confirmButton,
        dismissButton,
        onDismiss,
    )
}

/**
 * Same shape as CalvoTraCloseConfirmDialog, but uses the finish strings and
 * finish-family-drawing event names, for use from the screenshots step.
 */
@Composable
fun CalvoTraCloseConfirmInScreenshotsDialog(
    onCloseConfirmClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val body = stringResource(DialogStrings.finishCalvoTraBody)
    val title = stringResource(DialogStrings.finishCalvoTraTitle)
    val confirmButton = ElementaryDialogButtonProperty(
        text = stringResource(DialogStrings.finishCalvoTraOk),
        onClick = rememberClickHandler(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "finish-family-drawing-dialog-ok"),
            null,
            onCloseConfirmClick,
        ),
    )
    val dismissButton = ElementaryDialogButtonProperty(
        text = stringResource(DialogStrings.finishCalvoTraCancel),
        onClick = rememberClickHandler(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "finish-family-drawing-dialog-cancel"),
            null,
            onDismiss,
        ),
    )

    // This uses the same positional order as the quit dialog. Here too onDismiss is both the
    // cancel action and the final simpleDialog argument.
    DialogTemplates.simpleDialog(
        title,
        body,
        confirmButton,
        dismissButton,
        onDismiss,
    )
}
