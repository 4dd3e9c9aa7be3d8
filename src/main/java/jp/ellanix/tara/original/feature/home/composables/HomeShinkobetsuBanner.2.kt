package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dateformat.dayOfWeekLabel
import app.resources.ResourceIds
import icons.iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

@Composable
private fun NextTutoringDateTime(nextSchedule: LocalDateTime) {
    // Keyed on the schedule, so the three strings are rebuilt only when the date-time changes, not
    // on every recomposition.
    val (datePart, weekdayPart, timePart) = remember(nextSchedule) {
        buildDateTimeFormatters(nextSchedule)
    }

    val dateTimeStyle = NumbersTypography.size32().copy(
        color = ChipColors.primary(),
    )
    // All three texts align by baseline, so the smaller weekday label sits on the same line as the
    // larger 32-size numbers instead of being centered.
    Row {
        Text(
            text = datePart,
            style = dateTimeStyle,
            modifier = Modifier.alignByBaseline(),
        )
        Text(
            text = weekdayPart,
            style = TypographyTokens.label().copy(
                color = ChipColors.primary(),
            ),
            modifier = Modifier.alignByBaseline().padding(start = Spacing.SIZE_4.size),
        )
        // A trailing "~" marks the time as a start time with no end shown.
        Text(
            text = "${timePart}~",
            style = dateTimeStyle,
            modifier = Modifier.alignByBaseline().padding(start = Spacing.SIZE_4.size),
        )
    }
}

@Composable
private fun NextTutoringSchedule(
    nextSchedule: LocalDateTime?,
    hasLongerTitles: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = iconPainter(JuniorHighIcon.video_filled),
            tint = AccentColors.primary(),
            contentDescription = null,
            modifier = Modifier.size(Iconography.Sizing.SIZE_16.size),
        )
        Text(
            text = stringResource(ResourceIds.nextTutoringScheduleTitle),
            style = TypographyTokens.body().copy(color = ChipColors.secondary()),
            modifier = Modifier.padding(start = Spacing.SIZE_8.size),
        )
        // The gap widens when hasLongerTitles is true, so the schedule column lines up with rows
        // whose titles are wider.
        Spacer(
            modifier = Modifier.width(
                if (hasLongerTitles) Spacing.SIZE_24.size else Spacing.SIZE_8.size
            )
        )
        // With no scheduled session, the row shows the arrangement prompt in place of a date.
        if (nextSchedule != null) {
            NextTutoringDateTime(nextSchedule = nextSchedule)
        } else {
            ScheduleArrangement()
        }
    }
}

@Composable
private fun ScheduleArrangement() {
    Column {
        Text(
            text = stringResource(ResourceIds.scheduleArrangementTitle),
            style = TypographyTokens.caption().copy(
                color = ChipColors.primary()
            )
        )
        Text(
            text = stringResource(ResourceIds.scheduleArrangementDescription),
            style = ContentColorTokens.primary().copy(
                color = ChipColors.secondary(),
            )
        )
    }
}

@Composable
private fun ShinkobetsuEnterRoomNote(bottomPadding: Modifier = Modifier) {
    Text(
        text = stringResource(ResourceIds.shinkobetsuEnterRoomNote),
        style = ContentColorTokens.secondary().copy(
            color = ChipColors.primary(),
        ),
        modifier = bottomPadding,
    )
}

// Splits the schedule into its date, weekday and start time texts.
private fun buildDateTimeFormatters(
    nextSchedule: LocalDateTime,
): Triple<String, String, String> {
    // Each part gets its own format so the date, weekday and time can be styled separately. For
    // example, 3 April at 9:05 gives "3/4" and "09:05" with a weekday label in parentheses.
    return Triple(
        nextSchedule.format(
            LocalDateTime.Format {
                // Month and day are not zero-padded, so single-digit values stay one character
                // wide.
                monthNumber(Padding.NONE)
                char('/')
                dayOfMonth(Padding.NONE)
            }
        ),
        nextSchedule.format(
            LocalDateTime.Format {
                char('(')
                dayOfWeekLabel()
                char(')')
            }
        ),
        nextSchedule.format(
            LocalDateTime.Format {
                // Hour and minute use the default zero padding, so the start time is always
                // "HH:mm".
                hour()
                char(':')
                minute()
            }
        )
    )
}
