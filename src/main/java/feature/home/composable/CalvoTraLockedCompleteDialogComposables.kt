package feature.home.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object CalvoTraLockedCompleteDialogComposables {
    /**
     * Shows only the dialog body, without the dialog and its onDismiss callback.
     */
    val lockedCompleteDialog: @Composable BoxScope.() -> Unit = {
        CalvoTraLockedDialogCompleteContent()
    }

    /**
     * Empty onDismiss keeps the preview free of side effects.
     */
    val preview: @Composable () -> Unit = {
        CalvoTraLockedCompleteDialog(
            onDismiss = {},
        )
    }
}
