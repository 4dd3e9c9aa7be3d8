/*
 * Builds Material alert dialogs that are bound to a lifecycle through createAttached. Each button
 * runs its callback and then dismisses the dialog. createErrorDialog chooses network or
 * unexpected-error strings from the type of the throwable and makes the positive button a retry.
 */
package app.support

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import app.network.NetworkError
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The dialog can be cancelled by back or by an outside touch only when a negative button is given,
 * so a one-button dialog must be answered with its positive button.
 */
fun createDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    @StringRes
    title: Int,
    @StringRes
    message: Int,
    @StringRes
    positiveButtonText: Int = DialogStrings.HINT,
    @StringRes
    negativeButtonText: Int? = null,
    onNegativeButtonClicked: (() -> Unit)? = null,
    onPositiveButtonClicked: () -> Unit
): AlertDialog = MaterialAlertDialogBuilder(context)
    .setCancelable(negativeButtonText != null)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(positiveButtonText) { di, _ ->
        onPositiveClick(onPositiveButtonClicked, di)
    }
    .apply {
        if (negativeButtonText != null) {
            setNegativeButton(negativeButtonText) { di, _ ->
                onNegativeClick(onNegativeButtonClicked, di)
            }
        }
    }
    .createAttached(lifecycleOwner)

private fun onPositiveClick(onPositiveButtonClicked: () -> Unit, di: DialogInterface) {
    onPositiveButtonClicked()
    di.dismiss()
}

private fun onNegativeClick(onNegativeButtonClicked: (() -> Unit)?, di: DialogInterface) {
    onNegativeButtonClicked?.invoke()
    di.dismiss()
}

fun createErrorDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    throwable: Throwable,
    negativeButtonText: Int?,
    onRetry: () -> Unit,
): AlertDialog {
    // Only a NetworkError gets the network strings. Any other throwable, for example an
    // ApiErrorException, gets the unexpected-error title and message.
    val isNetworkError = (throwable is NetworkError)

    return createDialog(
        context,
        lifecycleOwner,
        if (isNetworkError) DialogStrings.NETWORK_ERROR_TITLE else DialogStrings.UNEXPECTED_ERROR_TITLE,
        if (isNetworkError) DialogStrings.NETWORK_ERROR else DialogStrings.UNEXPECTED_ERROR_MESSAGE,
        negativeButtonText = negativeButtonText,
        onPositiveButtonClicked = onRetry
    )
}
