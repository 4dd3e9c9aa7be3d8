/*
 * Builds an AlertDialog from ResourceIdsExtra.dialogTheme and ContentIds.dialogContent, passing
 * false to o, then gives the created dialog's window a transparent background.
 */
package app.elbetia

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.resources.ContentIds
import app.resources.ResourceIdsExtra

internal fun createTransparentDialog(
    context: Context,
): AlertDialog =
    f6
        .b_2(
            context,
            ResourceIdsExtra.dialogTheme,
        ).z(ContentIds.dialogContent)
        .o(false)
        .create()
        .apply {
            // The window is null-checked, and when it is null the dialog is returned without this
            // styling.
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                // The window sizes to its content.
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
