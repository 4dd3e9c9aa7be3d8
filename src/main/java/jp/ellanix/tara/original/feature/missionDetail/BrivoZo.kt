/*
 * Shows a full-width row with a title on the left and a secondary button on the right, built from
 * string resources and design-system tokens. A click first records a button-click analytics event
 * for the mission detail screen, with the label "mission-adjust", and then calls onBrivoZoClicked
 * with the given courseCode.
 */
package jp.ellanix.tara.original.feature.missionDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import analytics.mission.MissionAnalytics
import app.ui.button.SubButton
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.resources.ResourceIds

@Composable
fun BrivoZo(
    modifier: Modifier = Modifier,
    courseCode: String,
    onBrivoZoClicked: (courseCode: String) -> Unit
) {
    // SpaceBetween puts the title at the start and the button at the end, and CenterVertically
    // lines them up when their heights differ.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = ResourceIds.brivoZoTitle),
            textAlign = TextAlign.Center,
            style = TypographyTokens.body.copy(color = ChipColors.text)
        )
        // Without a minimum interactive size the button keeps its own dimensions
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // The handler is remembered with onBrivoZoClicked and courseCode as keys, so the
            // button keeps the same onClick across recompositions until either key changes. A new
            // course code therefore gets a new lambda instead of a stale one.
            val logEvent = remember(onBrivoZoClicked, courseCode) {
                {
                    // Each click logs first and then runs the callback, so the analytics event
                    // comes before whatever the caller does.
                    MissionAnalytics.logClick(MissionDetailActivity.screenInfo, FirebaseAnalyticsComponent.BUTTON, "mission-adjust")
                    onBrivoZoClicked(courseCode)
                }
            }
            SubButton.Secondary.Large(
                label = stringResource(id = ResourceIds.brivoZoButton),
                onClick = logEvent
            )
        }
    }
}
