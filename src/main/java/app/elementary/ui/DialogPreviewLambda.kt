/*
 * Renders GuideToAyaDialog with no-op click and dismiss callbacks.
 */
package app.elementary.ui

import androidx.compose.runtime.Composable

internal object DialogPreviewLambda {
    @Composable
    operator fun invoke() {
        GuideToAyaDialog(onClickGuideToAyaDialog = {}, onDismiss = {})
    }
}
