package app.elementary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.DialogTemplates
import app.dialog.ElementaryDialogButtonProperty
import app.resources.R
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant

/**
 * Written from its callers (router, onboarding): the error dialog for a throwable, whose one
 * button confirms. Both variants show the same dialog.
 */
@Composable
fun ElementaryErrorFromThrowable(
    e: Throwable,
    errorVariant: ElementaryErrorVariant,
    onConfirmButtonClick: () -> Unit,
    customActionMessage: String? = null,
) {
    // A caller's own button label (the opening movie's, for errors other than the network's)
    // replaces OK on the general error dialog.
    if (customActionMessage != null) {
        // Dismissing runs the same callback as the button, so the caller sees one outcome either
        // way.
        DialogTemplates.simpleDialog(
            title = stringResource(R.string.error_dialog_title),
            message = stringResource(R.string.generic_error_message),
            positiveButtonProperty = ElementaryDialogButtonProperty(
                text = customActionMessage,
                onClick = onConfirmButtonClick,
            ),
            onDismiss = onConfirmButtonClick,
        )
        // Without this return the info dialog below would also be composed.
        return
    }
    // Dismiss and the positive button both lead to onConfirmButtonClick.
    ElementaryErrorInfoDialog(
        throwable = e,
        onDismissClick = onConfirmButtonClick,
        onPositiveButtonClick = onConfirmButtonClick,
    )
}
