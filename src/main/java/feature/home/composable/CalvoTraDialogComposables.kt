/*
 * Holds the dialog body as a BoxScope lambda, and a preview of the full dialog with no-op
 * callbacks.
 */
package feature.home.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object CalvoTraDialogComposables {
    val calvoTraDialog: @Composable BoxScope.() -> Unit = {
        CalvoTraDialogContent()
    }

    val preview: @Composable () -> Unit = {
        CalvoTraDialog(
            onClickNavigateToCalvoTra = {},
            onDismiss = {},
        )
    }
}
