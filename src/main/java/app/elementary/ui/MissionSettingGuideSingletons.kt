/*
 * Exposes the mission guide content and its preview as stored composable lambdas, each built once
 * when the object initializes.
 */
package app.elementary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object MissionSettingGuideSingletons {
    val missionGuideLambda: @Composable ColumnScope.() -> Unit = { with(MissionGuideContentLambda) { invoke() } }

    val missionGuidePreviewLambda: @Composable () -> Unit = { MissionGuidePreviewLambda() }
}
