package app.elementary.ui

import androidx.compose.runtime.Composable

internal object MissionGuidePreviewLambda {
    /**
     * Shows the dialog with empty callbacks, so dismissing it or pressing OK has no
     * effect.
     */
    @Composable
    operator fun invoke() {
        MissionSettingGuideDialog(onDismiss = {}, onOkClick = {})
    }
}
