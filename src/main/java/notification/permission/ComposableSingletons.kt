/*
 * Holds two identical composable lambdas with a BoxScope receiver, each rendering the notification
 * permission dialog preview.
 */
package notification.permission

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda1: @Composable BoxScope.() -> Unit = {
        showNotificationPermissionDialogContentPreview()
    }

    val lambda2: @Composable BoxScope.() -> Unit = {
        showNotificationPermissionDialogContentPreview()
    }
}
