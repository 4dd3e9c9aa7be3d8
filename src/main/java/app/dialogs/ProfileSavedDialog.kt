/*
 * Shows the profile-saved alert through CommonComposables.AlertDialogRes with cancelable set to
 * false, forwarding the modifier; unlike the PDF dialogs, the caller's onOkClick goes to the
 * confirm request and the dismiss request gets the empty ProfileSavedDismiss.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.elbetia.CommonComposables
import app.resources.ResourceIds

@Composable
fun ProfileSavedDialog(
    onOkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CommonComposables.AlertDialogRes(
        modifier = modifier,
        titleResId = ResourceIds.profileSavedTitle,
        textResId = ResourceIds.profileSavedMessage,
        confirmButtonTextResId = ResourceIds.okButtonText,
        cancelable = false,
        onDismissRequest = ProfileSavedDismiss,
        onConfirmRequest = onOkClick
    )
}
