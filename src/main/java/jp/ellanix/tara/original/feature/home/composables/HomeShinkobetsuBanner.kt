/*
 * Renders a home-screen card with the next tutoring time, a note and an enter-room button, in a
 * stacked layout or a single-row layout depending on the window width class. Content reads the
 * optional schedule date-time from the fragment and hands it to Phone or Tablet. Both pass it to
 * NextTutoringSchedule, which shows the formatted date and time when one is present and
 * ScheduleArrangement's placeholder texts when it is null. The date-time is split into three
 * strings by buildDateTimeFormatters and remembered for each schedule value. The enter-room
 * callback goes unchanged to the button in either layout.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.MainButton
import kotlinx.datetime.LocalDateTime as DateTime
import app.resources.R
import app.apollo.adapters.ShinkobetsuBannerFragment
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import dateformat.dayOfWeekLabel
import app.resources.ResourceIds
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

object HomeShinkobetsuBanner {
    /**
     * The schedule is reached through a safe call, so a fragment without a schedule reaches both
     * layouts as a null date-time and ends up showing the arrangement placeholder.
     */
    @Composable
    fun Content(
        widthSize: WindowWidthSizeClass,
        fragment: ShinkobetsuBannerFragment,
        onEnterRoomClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Windows narrower than Medium get the stacked phone layout.
        if (widthSize < WindowWidthSizeClass.Medium) {
            Phone(
                dateTime = fragment.schedule?.dateTime,
                onEnterRoomClick = onEnterRoomClick,
                modifier = modifier
            )
        } else {
            // Both Medium and Expanded come here, and Tablet checks the class again so that only
            // Expanded gets a wider button.
            Tablet(
                dateTime = fragment.schedule?.dateTime,
                widthSize = widthSize,
                onEnterRoomClick = onEnterRoomClick,
                modifier = modifier
            )
        }

    }

    /**
     * Stacks the schedule, the note and a full-width button vertically inside a bordered card,
     * with top padding spacing each item below the previous one.
     */
    @Composable
    private fun Phone(
        dateTime: DateTime?,
        onEnterRoomClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Card(
            modifier = modifier
                .fillMaxWidth(),
            shape = Radius.SIZE_6.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.card),
            border = BorderStroke(Border.size1, TextColors.primary),
        ) {
            Column(
                modifier = Modifier.padding(Spacing.SIZE_16.size),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // hasLongerTitles = true puts SIZE_24 spacing between the title and the date
                // instead of the SIZE_8 used in the row layout.
                NextTutoringSchedule(
                    nextSchedule = dateTime,
                    hasLongerTitles = true,
                    modifier = Modifier.padding(top = Spacing.SIZE_8.size)
                )
                // The modifier passed here becomes the note's whole modifier, so in this layout it
                // adds space above the note.
                ShinkobetsuEnterRoomNote(
                    bottomPadding = Modifier.padding(top = Spacing.SIZE_8.size)
                )
                MainButton.Primary.medium(
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_16.size)
                        .fillMaxWidth(),
                    text = stringResource(R.string.enter_room),
                    onClick = onEnterRoomClick
                )
            }
        }
    }

    /**
     * Lays the schedule, a vertical divider, the note and a small button out in one row, spaced
     * with SIZE_24 gaps and centred vertically.
     */
    @Composable
    private fun Tablet(
        dateTime: DateTime?,
        widthSize: WindowWidthSizeClass,
        onEnterRoomClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            shape = Radius.SIZE_6.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.card),
            border = BorderStroke(Border.size1, TextColors.primary),
        ) {
            Row(
                modifier = Modifier.padding(Spacing.SIZE_16.size),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
            ) {
                NextTutoringSchedule(
                    nextSchedule = dateTime,
                    hasLongerTitles = false,
                )
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = TextColors.primary
                )
                // Weight 1 gives the note all the row width left after the schedule, divider and
                // button, so long note text wraps rather than pushing the button out of the card.
                ShinkobetsuEnterRoomNote(bottomPadding = Modifier.weight(1f))
                MainButton.Primary.small(
                    modifier = if (widthSize >= WindowWidthSizeClass.Expanded) {
                        Modifier.widthIn(min = 200.dp)
                    } else {
                        Modifier
                    },
                    text = stringResource(R.string.enter_room),
                    onClick = onEnterRoomClick
                )
            }
        }
    }
}
/**
 * Shows the date, the weekday and the start time side by side in the chip colour, with the numbers
 * in the 32 number style and the weekday in the smaller label style.
 */
@Composable
private fun NextTutoringDateTime(nextSchedule: LocalDateTime) {
    // Keyed on the schedule, so the three format passes run again only when the date-time changes
    // and not on every recomposition.
    val (datePart, weekdayPart, timePart) = remember(nextSchedule) {
        buildDateTimeFormatters(nextSchedule)
    }

    val dateTimeStyle = NumbersTypography.size32().copy(
        color = ChipColors.primary(),
    )
    Row {
        // Every part aligns by baseline, so text of different sizes sits on one line of type
        // instead of being top-aligned.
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
        // A tilde is appended to the time, so a start at 9:05 renders as "09:05~".
        Text(
            text = "${timePart}~",
            style = dateTimeStyle,
            modifier = Modifier.alignByBaseline().padding(start = Spacing.SIZE_4.size),
        )
    }
}

/**
 * Shows a video icon, the schedule title, a gap whose width depends on hasLongerTitles, and then
 * either the date-time or the arrangement texts.
 */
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
        Spacer(
            modifier = Modifier.width(
                if (hasLongerTitles) Spacing.SIZE_24.size else Spacing.SIZE_8.size
            )
        )
        // A null schedule has no time to show, so the arrangement title and description are shown
        // in its place.
        if (nextSchedule != null) {
            NextTutoringDateTime(nextSchedule = nextSchedule)
        } else {
            ScheduleArrangement()
        }
    }
}

/**
 * Shows a caption-styled title above a description, both taken from string resources.
 */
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

/**
 * The parameter is applied as the text's entire modifier, so the caller decides whether it adds
 * padding, a weight or nothing.
 */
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
    // For month 3, day 7 at 9:05, the three strings are "3/7", the weekday label wrapped in
    // parentheses, and "09:05".
    return Triple(
        nextSchedule.format(
            LocalDateTime.Format {
                // Padding.NONE drops the leading zeros, so single-digit months and days stay one
                // character.
                monthNumber(Padding.NONE)
                char('/')
                dayOfMonth(Padding.NONE)
            }
        ),
        nextSchedule.format(
            LocalDateTime.Format {
                char('(')
                // The label text comes from the dateformat extension, and this format only adds
                // the parentheses around it.
                dayOfWeekLabel()
                char(')')
            }
        ),
        nextSchedule.format(
            LocalDateTime.Format {
                // hour() and minute() pad with zeros by default in kotlinx-datetime, so the time
                // is always two digits, a colon and two digits.
                hour()
                char(':')
                minute()
            }
        )
    )
}
