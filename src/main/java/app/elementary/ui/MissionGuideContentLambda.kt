/*
 * Adapts MissionSettingGuideDialogContent into a ColumnScope extension, which
 * MissionSettingGuideSingletons calls from its stored lambda.
 */
package app.elementary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object MissionGuideContentLambda {
    @Composable
    operator fun ColumnScope.invoke() = MissionSettingGuideDialogContent()
}
