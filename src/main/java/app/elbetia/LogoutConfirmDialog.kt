package app.elbetia

import androidx.compose.runtime.Composable
import app.resources.ResourceIds

@Composable
fun LogoutConfirmDialog(
    onLogoutConfirmClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm callback runs only from the confirm button. Any other dismissal calls onDismiss.
    CommonComposables.AlertDialogRes(
        message = ResourceIds.logoutConfirmDialogMessage,
        confirmButtonTitleResId = ResourceIds.logoutConfirmDialogConfirmButton,
        dismissButtonTitleResId = ResourceIds.logoutConfirmDialogDismissButton,
        onDismiss = onDismiss,
        onConfirm = onLogoutConfirmClicked,
    )
}
