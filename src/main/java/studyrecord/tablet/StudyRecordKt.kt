/*
 * Lays out a fixed-height tablet strip of three study-record cards, all fed from one Streak: the
 * current streak in days, the total usage time and the total number of study days. The public
 * entry point only sets the height to 97.dp and passes the fragment's streak to a private Row. The
 * time and days cards share one card frame, which stacks an icon label above a value row. Each
 * value row sets a number next to a unit string, and the two share a common baseline.
 */
package studyrecord.tablet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.elementary.report.Streak
import app.elementary.report.Category as StudyRecordFragment
import app.resources.ResIds
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import util.toHoursAndMinutes
import studyrecord.tablet.LargeConsecutiveRecord as CurrentStreakRecord
import ui.studyrecord.StudyRecordCard

/**
 * タブレット向けの、週ごとの利用状況を除いた学習記録
 *
 * @param fragment 学習記録
 * @param modifier 適用する Modifier
 */
@Composable
fun StudyRecordTabletWithoutWeeklyUsage(
    fragment: StudyRecordFragment,
    modifier: Modifier = Modifier,
) = TotalUsageWithoutWeeklyUsage(
    streak = fragment.streak,
    modifier = modifier.height(97.dp),
)

/**
 * 学習記録のうち週ごとの利用状況を除いたメイン情報
 *
 * @param streak 学習記録
 * @param modifier 適用する Modifier
 */
@Composable
private fun TotalUsageWithoutWeeklyUsage(
    streak: Streak,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
) {
    // Each of the three children gets fillMaxSize plus weight(1f), so they split the row width
    // equally after the two 8-step gaps and fill the caller's 97.dp height. The time card receives
    // elapsedSec / 60, an integer division that drops leftover seconds: 3725 seconds becomes 62
    // minutes before toHoursAndMinutes splits it.
    CurrentStreakRecord(
        streak.studyStreak.currentDays,
        modifier = Modifier.fillMaxSize().weight(1f),
    )
    // 利用時間
    TotalTimeRecord(
        toHoursAndMinutes(streak.totalUsage.elapsedSec / 60),
        modifier = Modifier.fillMaxSize().weight(1f),
    )
    // 学習日数
    TotalDaysRecord(
        streak.totalUsage.numberOfDays,
        modifier = Modifier.fillMaxSize().weight(1f),
    )
}

/**
 * 学習日数を表示するカード
 *
 * @param days 日数
 * @param modifier 適用する Modifier
 */
@Composable
private fun TotalDaysRecord(
    days: Int,
    modifier: Modifier = Modifier,
) = TotalRecordCard(
    modifier = modifier,
    header = {
        TotalRecordLabel(
            icon = JuniorHighIcon.calendar,
            labelResId = ResIds.DISPLAY_STUDY_RECORD_TOTAL_DAYS,
        )
    },
    content = {
        TotalDaysRecordValues(
            days = days,
        )
    },
)

/**
 * 学習日数
 *
 * @param days 日数
 */
@Composable
private fun TotalDaysRecordValues(
    days: Int,
) = Row {
    // The count and its unit use different typographies, and both take ChipColors.テキスト() as their
    // colour. alignByBaseline on both lines up their text baselines, not their tops.
    Text(text = days.toString(), modifier = Modifier.alignByBaseline(), style = NumbersTypography.数字().copy(color = ChipColors.テキスト()))
    // The unit comes from a string resource, so its wording follows the app's resources, while the
    // number is the plain toString of days.
    Text(text = stringResource(ResIds.DISPLAY_STUDY_RECORD_NUMBER_OF_DAYS_STUDIED), modifier = Modifier.alignByBaseline(), style = TypographyTokens.recordUnit().copy(color = ChipColors.テキスト()))
}

/**
 * 利用時間
 *
 * @param minute 時間（無い場合は null）と分
 * @param modifier 適用する Modifier
 */
@Composable
private fun TotalTimeRecord(
    minute: Pair<Int?, Int>,
    modifier: Modifier = Modifier,
) = TotalRecordCard(
    modifier = modifier,
    header = {
        TotalRecordLabel(
            icon = JuniorHighIcon.clock,
            labelResId = ResIds.DISPLAY_STUDY_RECORD_TOTAL_TIME,
        )
    },
    content = {
        TotalTimeRecordValues(
            minute = minute,
        )
    },
)

/**
 * 利用時間
 *
 * @param minute 時間（無い場合は null）と分
 */
@Composable
private fun TotalTimeRecordValues(
    minute: Pair<Int?, Int>,
) {
    // SIZE_8 is only a base: it is read once to derive SIZE_9, and the Texts below use only SIZE_9
    // and SIZE_9_to.
    val SIZE_8: TextStyle = NumbersTypography.数字()
    // SIZE_9 styles both the hours and the minutes numbers, matching the numeric look of the days
    // card.
    val SIZE_9: TextStyle = SIZE_8.copy(color = ChipColors.テキスト())
    // SIZE_9_to styles both unit strings, so hours and minutes units look the same.
    val SIZE_9_to: TextStyle = TypographyTokens.recordUnit().copy(color = ChipColors.テキスト())
    Row {
        // 時間が無い場合は分のみ表示する
        val hours = minute.first
        // With Pair(null, 45), only "45" and the minutes unit appear. With Pair(1, 2), the row
        // reads 1, the hours unit, 2, the minutes unit.
        if (hours != null) {
            Text(text = hours.toString(), modifier = Modifier.alignByBaseline(), style = SIZE_9)
            Text(text = stringResource(ResIds.DISPLAY_STUDY_RECORD_HOURS), modifier = Modifier.alignByBaseline(), style = SIZE_9_to)
        }
        // The minutes pair is emitted unconditionally, so Pair(null, 0) still renders "0" with the
        // minutes unit rather than an empty row.
        Text(text = minute.second.toString(), modifier = Modifier.alignByBaseline(), style = SIZE_9)
        Text(text = stringResource(ResIds.DISPLAY_STUDY_RECORD_MINUTES), modifier = Modifier.alignByBaseline(), style = SIZE_9_to)
    }
}

/**
 * 学習記録の各カード（利用時間、学習日数）のコンテンツ
 *
 * @param header カードヘッダー
 * @param content カードの中身
 * @param modifier 適用する Modifier
 */
@Composable
private fun TotalRecordCard(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = StudyRecordCard(
    modifier = modifier,
    content = {
        Column(
            modifier = Modifier
                .width(130.dp)
                .padding(Spacing.SIZE_16.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            // header is invoked before content, so the label sits above the value. The 8-step
            // spacing with CenterVertically keeps the pair centred in the card's height.
            header()
            content()
        }
    },
)

/**
 * 学習記録の各カードのラベル
 *
 * @param icon ラベルに表示するアイコン
 * @param labelResId ラベル文字列のリソースID
 */
@Composable
private fun TotalRecordLabel(
    icon: JuniorHighIcon,
    labelResId: Int,
) = Row(verticalAlignment = Alignment.CenterVertically) {
    // contentDescription is null, so accessibility services skip the icon and only the label text
    // is read. Every icon passed in is drawn at size 16 and tinted with ColorPalette.アイコンの色().
    Icon(
        painter = icon.painterResource(),
        contentDescription = null,
        modifier = Modifier.size(size = Iconography.Sizing.SIZE_16.size),
        tint = ColorPalette.アイコンの色(),
    )
    // Modifier is passed positionally as Text's second parameter. The start padding of 8 keeps the
    // label away from the icon, and labelResId must name a string resource.
    Text(
        text = stringResource(id = labelResId),
        Modifier.padding(start = Spacing.SIZE_8.size),
        style = TypographyTokens.chatItem().copy(color = ChipColors.ラベル()),
    )
}
