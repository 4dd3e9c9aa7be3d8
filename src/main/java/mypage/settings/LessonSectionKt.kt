/*
 * Renders the lesson settings block as a top-aligned column: a headline, one tappable row carrying
 * a countdown-timer switch, and a padded caption below. The composable keeps no state of its own.
 * The caller supplies the current flag and receives every requested change through the callback,
 * so it must recompose with the new value for the switch to move.
 */
package mypage.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import inputbox.Switch
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import mypage.common.MyPageCommonComposables

@Composable
fun LessonSection(
    countdownTimerEnabled: Boolean,
    onCountdownTimerEnabledChanged: (Boolean) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyPageCommonComposables.Headline(stringResource((ResourceIds.lessonSectionTitle)))
        // Tapping anywhere on the row sends the inverse of the current value, so true becomes
        // false. That matches what toggling the switch itself would report.
        MyPageCommonComposables.DataTable.OneLine(
            text = stringResource((ResourceIds.countdownTimerLabel)),
            onClick = { onCountdownTimerEnabledChanged(!countdownTimerEnabled) }
        ) {
            Switch(
                checked = countdownTimerEnabled,
                onCheckedChange = onCountdownTimerEnabledChanged
            )
        }
        Text(
            text = stringResource((ResourceIds.lessonSectionDescription)),
            modifier = Modifier.padding(
                horizontal = Spacing.SIZE_16.size,
                vertical = Spacing.SIZE_8.size,
            ),
            color = ChipColors.labelColor(),
            style = ContentColorTokens.bodyStyle(),
        )
    }
}
