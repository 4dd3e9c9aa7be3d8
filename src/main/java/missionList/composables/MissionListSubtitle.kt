/*
 * Renders the mission list subtitle: a label, the mission count, a slash separator, a
 * remaining-days readout derived from the passed calendar, and a button that invokes the supplied
 * callback. Items sit in a FlowRow, so they wrap onto further lines when the width runs out, and a
 * weighted spacer pushes the button toward the end of its line. The day count is computed once per
 * composition by daysUntilSunday. Its value picks either a last-day notice or a prefix, number and
 * suffix readout whose colors change at three days or fewer.
 */
package missionList.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.common.util.daysUntilSunday
import app.resources.ResourceIds
import app.ui.button.SubButton
import java.util.Calendar
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * The opt-in is required because FlowRow is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MissionListSubtitle(
    modifier: Modifier = Modifier,
    count: Int,
    calendar: Calendar,
    onOpenMissionSubjectSetting: () -> Unit,
) {
    // Not wrapped in remember, so this is recomputed on every recomposition from whatever state
    // the calendar holds at that time.
    val remainingDays = daysUntilSunday(calendar)
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
    ) {
        // Each child is centered vertically so the larger number typography and the body text
        // share a centerline within a flow line.
        Text(
            text = stringResource(ResourceIds.missionCountLabel),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TypographyTokens.body().copy(color = ChipColors.textColor()),
        )
        // {count}
        Text(
            text = count.toString(),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = NumbersTypography.size20().copy(color = ChipColors.labelColor()),
        )
        // "/"
        Text(
            text = "/",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = ContentColorTokens.separator().copy(color = ChipColors.textColor()),
        )
        // Only a value of exactly 1 shows the last-day texts; 0 or negative results fall through
        // to the numeric readout below.
        if (remainingDays == 1) {
            // The outer align centers the group within its flow line, and the inner
            // verticalAlignment centers the two captions against each other.
            Row(modifier = Modifier.align(Alignment.CenterVertically), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(ResourceIds.lastDayLabel),
                    style = TypographyTokens.caption().copy(color = BorderColors.default()),
                )
                Text(
                    text = stringResource(ResourceIds.lastDayNote),
                    style = ContentColorTokens.caption().copy(color = BorderColors.default()),
                )
            }
        } else {
            // True for any value up to 3, including 0 or negatives. For example, 3 colors all
            // three texts with BorderColors.default, while 4 uses the ChipColors text and label
            // colors.
            val definedRemainingDaysColors = remainingDays <= 3
            Row(modifier = Modifier.align(Alignment.CenterVertically), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(ResourceIds.remainingDaysPrefix),
                    style = TypographyTokens.body().copy(
                        color = if (definedRemainingDaysColors) {
                            BorderColors.default()
                        } else {
                            ChipColors.textColor()
                        },
                    ),
                )
                // The SIZE_4 horizontal padding separates the number from the prefix and suffix
                // texts on both sides.
                Text(
                    text = remainingDays.toString(),
                    modifier = Modifier.padding(horizontal = Spacing.SIZE_4.size),
                    style = NumbersTypography.size20().copy(
                        color = if (definedRemainingDaysColors) {
                            BorderColors.default()
                        } else {
                            ChipColors.labelColor()
                        },
                    ),
                )
                Text(
                    text = stringResource(ResourceIds.remainingDaysSuffix),
                    style = TypographyTokens.body().copy(
                        color = if (definedRemainingDaysColors) {
                            BorderColors.default()
                        } else {
                            ChipColors.textColor()
                        },
                    ),
                )
            }
        }
        // flex
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
        // Black is provided as LocalContentColor for the button's contents only; the texts above
        // set their colors explicitly through their styles.
        CompositionLocalProvider(
            LocalContentColor provides Color.Black,
        ) {
            SubButton.Secondary.Large(
                modifier = Modifier.align(Alignment.CenterVertically),
                label = stringResource(ResourceIds.missionSubjectSettingButton),
                onClick = onOpenMissionSubjectSetting,
            )
        }
    }
}
