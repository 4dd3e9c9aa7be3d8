package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.runtime.Composable
import app.elbetia.CommonComposables
import res.StringResourceIds

/**
 * The home's guide to allowing notifications (written from HomeScreen, its caller): the app's
 * notification-permission texts; its one button goes on to the system permission request.
 */
@Composable
fun NotificationPermissionGuideDialog(onPositiveButtonClicked: () -> Unit) {
    // The dialog is not cancelable and its dismiss does nothing. The positive button is the only
    // way out, so the caller must hide it there.
    CommonComposables.AlertDialog(
        titleRes = StringResourceIds.notificationPermissionDialogTitle,
        messageRes = StringResourceIds.notificationPermissionDialogMessage,
        positiveButtonTextRes = StringResourceIds.notificationPermissionDialogButton,
        cancelable = false,
        onDismiss = {},
        onPositiveButtonClick = onPositiveButtonClicked,
    )
}
