/*
 * Shows a logout confirmation alert through CommonComposables.AlertDialog with the logout title
 * and button texts; confirming calls onLogoutConfirmClicked, and onDismiss is forwarded as the
 * dismiss handler.
 */
package app.elbetia

import androidx.compose.runtime.Composable
import app.resources.ResourceIds

@Composable
fun LogoutConfirmDialog(
    onLogoutConfirmClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    CommonComposables.AlertDialog(
        titleRes = ResourceIds.logoutConfirmDialogMessage,
        positiveButtonTextRes = ResourceIds.logoutConfirmDialogConfirmButton,
        negativeButtonTextRes = ResourceIds.logoutConfirmDialogDismissButton,
        onDismiss = onDismiss,
        onPositiveButtonClick = onLogoutConfirmClicked,
    )
}
