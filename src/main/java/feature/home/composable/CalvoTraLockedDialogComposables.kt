package feature.home.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object CalvoTraLockedDialogComposables {
    val lockedDialog: @Composable BoxScope.() -> Unit = {
        CalvoTraLockedDialogContent()
    }

    /**
     * Empty onDismiss because the preview only shows the layout.
     */
    val preview: @Composable () -> Unit = {
        CalvoTraLockedDialog(
            onDismiss = {},
        )
    }
}
