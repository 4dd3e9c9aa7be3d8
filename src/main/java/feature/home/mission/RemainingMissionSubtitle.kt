/*
 * Renders a one-row home subtitle that shows how many missions remain and how many days are left
 * in the week, with the day count taken from daysUntilSunday on the caller's Calendar. All texts
 * in the row are baseline-aligned so that the large number glyphs and the smaller labels share one
 * baseline. The day count picks both the days-left color, through a remembered lambda, and the
 * layout: a last-day caption and label, or a prefix, number and suffix.
 */
package feature.home.mission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.util.daysUntilSunday
import app.resources.R
import java.util.Calendar
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
fun HomeSubtitleRemainingMission(
    modifier: Modifier = Modifier,
    remainingCount: Int,
    calendar: Calendar
) {
    // Recomputed on every recomposition from the calendar passed in, so the caller decides which
    // moment the count refers to.
    val weekDaysLeft = daysUntilSunday(calendar)

    // Switches to the emphasis color once three or fewer days are left
    val importanceModeColor = remember(weekDaysLeft) {
        {
            // Remembered per weekDaysLeft, so the lambda is rebuilt only when the count changes
            // and is invoked inside each days-left Text. For example, 2 days left gives the
            // emphasis color and 5 days left gives the highlight color.
            if (weekDaysLeft <= 3) BorderColors.emphasis()
            else ChipColors.highlight()
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Static label in the chip text color.
        Text(
            text = stringResource(R.string.home_subtitle_mission_label),
            style = TypographyTokens.titleStyle()
                .copy(color = ChipColors.text()),
            modifier = Modifier.alignByBaseline()
        )
        // The remaining count always uses the highlight color, whatever the day count, unlike the
        // days-left texts.
        Text(
            text = remainingCount.toString(),
            style = NumbersTypography.size24()
                .copy(color = ChipColors.highlight()),
            modifier = Modifier.padding(start = Spacing.SIZE_4.size).alignByBaseline(),
        )
        // Separator between the mission count and the days-left part, padded 8 on both sides.
        Text(
            text = "/",
            style = ContentColorTokens.slashStyle()
                .copy(color = ChipColors.text()),
            modifier = Modifier.padding(horizontal = Spacing.SIZE_8.size).alignByBaseline(),
        )
        // Only a count of exactly 1 takes this branch; every other value, zero included, renders
        // the prefix, number and suffix instead.
        if (weekDaysLeft == 1) {
            Text(
                text = stringResource(R.string.home_subtitle_last_day_caption),
                style = TypographyTokens.captionStyle()
                    .copy(color = importanceModeColor()),
                modifier = Modifier.alignByBaseline(),
            )
            Text(
                text = stringResource(R.string.home_subtitle_last_day_label),
                style = ContentColorTokens.labelStyle()
                    .copy(color = importanceModeColor()),
                modifier = Modifier.alignByBaseline(),
            )
        } else {
            // With 4 days left, this prefix, the number "4" and the suffix are all drawn in the
            // highlight color.
            Text(
                text = stringResource(R.string.home_subtitle_days_left_prefix),
                style = TypographyTokens.titleStyle()
                    .copy(color = importanceModeColor()),
                modifier = Modifier.alignByBaseline(),
            )
            // Padded on both sides so the number doesn't touch the prefix and suffix.
            Text(
                text = weekDaysLeft.toString(),
                style = NumbersTypography.size24()
                    .copy(color = importanceModeColor()),
                modifier = Modifier.padding(horizontal = Spacing.SIZE_4.size).alignByBaseline(),
            )
            Text(
                text = stringResource(R.string.home_subtitle_days_left_suffix),
                style = TypographyTokens.titleStyle()
                    .copy(color = importanceModeColor()),
                modifier = Modifier.alignByBaseline(),
            )
        }
    }
}
