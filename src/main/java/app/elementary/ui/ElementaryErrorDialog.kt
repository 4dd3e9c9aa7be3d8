/*
 * Builds three error dialogs on top of DialogTemplates.simpleDialog. All three share one title and
 * pick their message from the throwable's type. Callers choose a variant by the buttons they need:
 * OK only, retry with cancel, or retry only. Each variant passes its dismiss callback through
 * unchanged. The title and message helpers read string resources, so they can only run during
 * composition.
 */
package app.elementary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.DialogTemplates
import app.dialog.ElementaryDialogButtonProperty
import app.network.NetworkError
import app.resources.R

@Composable
fun ElementaryErrorInfoDialog(
    throwable: Throwable,
    onDismissClick: () -> Unit,
    onPositiveButtonClick: () -> Unit
) {
    DialogTemplates.simpleDialog(
        title = errorTitle(),
        message = errorMessage(throwable),
        positiveButtonProperty = ElementaryDialogButtonProperty(
            text = stringResource(R.string.ok_button),
            onClick = onPositiveButtonClick
        ),
        onDismiss = onDismissClick
    )
}

/**
 * This is the only variant with a negative button, and cancel and dismiss stay separate callbacks
 * so the caller can handle each one differently.
 */
@Composable
fun ElementaryErrorRetryDialog(
    throwable: Throwable,
    onDismissClick: () -> Unit,
    onCancelClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    DialogTemplates.simpleDialog(
        title = errorTitle(),
        message = errorMessage(throwable),
        positiveButtonProperty = ElementaryDialogButtonProperty(
            text = stringResource(R.string.retry_button),
            onClick = onRetryClick
        ),
        negativeButtonProperty = ElementaryDialogButtonProperty(
            text = stringResource(R.string.cancel_button),
            onClick = onCancelClick
        ),
        onDismiss = onDismissClick
    )
}

@Composable
fun ElementaryErrorRetryOnlyDialog(
    throwable: Throwable,
    onDismissClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    DialogTemplates.simpleDialog(
        title = errorTitle(),
        message = errorMessage(throwable),
        positiveButtonProperty = ElementaryDialogButtonProperty(
            text = stringResource(R.string.retry_button),
            onClick = onRetryClick
        ),
        onDismiss = onDismissClick
    )
}

@Composable
private fun errorTitle(): String {
    return stringResource(R.string.error_dialog_title)
}

@Composable
private fun errorMessage(throwable: Throwable): String {
    // NetworkError and any subclass get the network message; any other throwable, such as an
    // IllegalStateException, gets the generic one.
    return when (throwable) {
        is NetworkError -> stringResource(R.string.network_error_message)
        else -> stringResource(R.string.generic_error_message)
    }
}
