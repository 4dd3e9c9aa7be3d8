/*
 * Renders the phone-width study record panel from a Category's streak. A fixed-width card on the
 * left shows the current consecutive-day count, and a column on the right stacks two equal-height
 * cards for total study time and total study days. The public entry point only unwraps the streak
 * and hands it to the private row layout, which routes each Streak field to its own card
 * composable. Both total cards share one card shell with a header slot and a value slot, and every
 * value row pairs a large number with a smaller unit string.
 */
package studyrecord.phone

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.elementary.report.Category
import app.elementary.report.Streak
import app.resources.ResourceIds
import app.support.MissionProgressCalculator
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Iconography.Sizing
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import ui.studyrecord.StudyRecordCard

/**
 * 学習状況のカード表示のPhoneレイアウトのUIコンポーネント
 */
@Composable
fun StudyRecordPhoneWithoutWeeklyUsage(fragment: Category, modifier : Modifier = Modifier) {
    // Only the streak of the category is read; nothing else from Category reaches the layout.
    TotalUsageWithoutWeeklyUsage(streak = fragment.streak, modifier = modifier)
}

/**
 * 週間の利用状況を含まない学習状況の表示
 */
@Composable
private fun TotalUsageWithoutWeeklyUsage(streak: Streak, modifier : Modifier = Modifier) {
    // IntrinsicSize.Max sizes the row to its tallest child's intrinsic height, so the left card's
    // fillMaxHeight and the column's equal weights resolve against a finite height instead of
    // stretching without bound.
    Row(modifier = modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Max)) {
        // Shows the current consecutive-day count and fills whatever row height the intrinsic
        // measurement above settles on.
        ConsecutiveRecord(
            streak.studyStreak.currentDays,
            Modifier
                .width(120.dp)
                .fillMaxHeight()
        )
        // The 120dp card is measured first, then weight(1f) gives this column all of the remaining
        // row width.
        Column(
            modifier = Modifier
                .padding(start = Spacing.SIZE_8.size)
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
            horizontalAlignment = Alignment.Start
        ) {
            // The calculator's result is passed on unchanged as a nullable-hours and minutes pair;
            // for the preview data the input is 12300 seconds, which is 205 minutes in total. Both
            // weighted cards split the column height evenly after the 8dp gap.
            TotalTimeRecord(MissionProgressCalculator.toHourAndMinute(streak.totalUsage.elapsedSec), modifier = Modifier
                .fillMaxSize()
                .weight(1f))
            TotalDaysRecord(streak.totalUsage.numberOfDays, modifier = Modifier
                .fillMaxSize()
                .weight(1f))
        }
    }
}

/**
 * 累計実施時間の表示UIコンポーネント
 */
@Composable
private fun TotalTimeRecord(studyTime : Pair<Int?, Int>, modifier : Modifier) {
    // Clock icon header on the start side, time values on the end side.
    TotalRecordCard(
        headerContent = {
            TotalRecordLabel(JuniorHighIcon.clock, ResourceIds.totalTime)
        }, valueContent = {
            TotalTimeRecordValues(studyTime)
        },
        modifier = modifier
    )
}

/**
 * 累計実施日数の表示UIコンポーネント
 */
@Composable
private fun TotalDaysRecord(daysCount: Int, modifier : Modifier = Modifier) {
    // Same card shell as the time card, with a calendar icon and a single day count.
    TotalRecordCard(
        headerContent = {
            TotalRecordLabel(JuniorHighIcon.calendar, ResourceIds.totalDays)
        }, valueContent = {
            TotalDaysRecordValues(daysCount)
        },
        modifier = modifier
    )
}

/** 累計記録Card */
@Composable
private fun TotalRecordCard(
    headerContent: @Composable () -> Unit,
    valueContent: @Composable () -> Unit,
    modifier : Modifier = Modifier
) {
    // The shared card wrapper gives both total cards the same frame, so the two weighted cards
    // match in look.
    StudyRecordCard(modifier = modifier) {
        // SpaceBetween pins the label to the start edge and the value to the end edge, leaving the
        // free space between them.
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = Spacing.SIZE_16.size).requiredHeight(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            headerContent()
            valueContent()
        }
    }
}

/** 累計の記録Label */
@Composable
private fun TotalRecordLabel(imageIcon: JuniorHighIcon, nameResId: Int) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the label text beside it.
        Icon(imageIcon.painterResource(), contentDescription = null, modifier = Modifier.size(Sizing.SIZE_16.size), tint = ColorPalette.iconDefault())
        Text(stringResource(nameResId), modifier = Modifier.padding(start = Spacing.SIZE_8.size), style = TypographyTokens.caption().copy(color = TextColors.secondary()))
    }
}

/** 累計記録値 */
@Composable
private fun TotalTimeRecordValues(studyTime: Pair<Int?, Int>) {
    Row {
        val valueTextStyle = NumbersTypography.size20.copy(color = TextColors.primary())
        val unitTextStyle = TypographyTokens.caption().copy(color = TextColors.primary())
        // When the hours part is null, both the hour number and its unit are skipped. For example,
        // (null, 5) renders only 5 and the minutes unit, while (3, 25) renders four texts.
        studyTime.first?.let {
            // alignByBaseline puts the size20 number and the smaller caption unit on one text
            // baseline rather than lining up their tops.
            Text(it.toString(), modifier = Modifier.alignByBaseline(), style = valueTextStyle)
            Text(stringResource(ResourceIds.unitHours), modifier = Modifier.alignByBaseline(), style = unitTextStyle)
        }
        Text(studyTime.second.toString(), modifier = Modifier.alignByBaseline(), style = valueTextStyle)
        Text(stringResource(ResourceIds.unitMinutes), modifier = Modifier.alignByBaseline(), style = unitTextStyle)
    }
}

/** 累計記録値 */
@Composable
private fun TotalDaysRecordValues(daysCount: Int) {
    Row {
        val valueTextStyle = NumbersTypography.size20.copy(color = TextColors.primary())
        val unitTextStyle = TypographyTokens.caption().copy(color = TextColors.primary())
        // Any Int is printed as is with toString, so 0 shows as the digit 0 followed by the day
        // unit.
        Text(daysCount.toString(), modifier = Modifier.alignByBaseline(), style = valueTextStyle)
        Text(stringResource(ResourceIds.unitDays), modifier = Modifier.alignByBaseline(), style = unitTextStyle)
    }
}

/** 累計の連続の記録表示UIコンポーネント */
@Composable
private fun ConsecutiveRecord(longestStreakDays: Int, modifier : Modifier) {
    StudyRecordCard(modifier = modifier) {
        // spacedBy with CenterVertically keeps an 8dp gap between label and value and centers the
        // pair within the card's stretched height.
        Column(
            modifier = Modifier.padding(vertical = Spacing.SIZE_24.size, horizontal = Spacing.SIZE_16.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 累計連続記録
            ConsecutiveRecordLabel()
            ConsecutiveRecordValues(longestStreakDays)
        }
    }
}

/** 累計連続実施Label */
@Composable
private fun ConsecutiveRecordLabel() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Image rather than Icon applies no tint, so the flame is drawn in its own colors.
        Image(painter = JuniorHighIcon.flame.painterResource(), contentDescription = null, modifier = Modifier.size(Sizing.SIZE_16.size))
        Text(
            stringResource(ResourceIds.consecutiveRecord),
            modifier = Modifier.padding(start = Spacing.SIZE_4.size),
            style = TypographyTokens.caption().copy(color = TextColors.secondary())
        )
    }
}

/** 累計連続実施値 */
@Composable
private fun ConsecutiveRecordValues(longestStreakDays: Int) {
    Row {
        // Uses larger styles (a size40 number and a body unit) than the total cards. A count of 0,
        // as in the preview data, still renders as the digit 0 with the day unit.
        val valueTextStyle = NumbersTypography.size40.copy(color = TextColors.primary())
        val unitTextStyle = TypographyTokens.body().copy(color = TextColors.primary())
        Text(longestStreakDays.toString(), modifier = Modifier.alignByBaseline(), style = valueTextStyle)
        Text(stringResource(ResourceIds.unitDays), modifier = Modifier.alignByBaseline(), style = unitTextStyle)
    }
}

/**
 * Sample category for previews: 12300 seconds and 21 days of total usage, with a current streak of
 * 0.
 */
private val previewData = Category(Streak(Streak.StreakStats(elapsedSec = 12300, numberOfDays = 21), Streak.CurrentDaysStreak(currentDays = 0)))
/**
 * Returns the same shared instance on every call.
 */
private fun getPreviewData() = previewData
