/*
 * Draws a date block and three achievement stamps with Compose. Each stamp places a fixed-size
 * drawable in a Box and draws a capped number over it, while DateView stacks the day, a month-year
 * row, a divider and the weekday in a Column. All letter spacing goes through dpLetterSpacing,
 * which reads LocalDensity, so text styles are built inside composition. The divider width comes
 * from stampWidth and grows with the digit counts of the two numbers it receives.
 */
package calvotra

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import kotlin.math.max
import kotlin.math.min
import resources.R

/** 連続記録のスタンプ（回数は999で頭打ち） */
@Composable
fun ConsecutiveRecordStamp(
    count: Int,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier,
) {
    // The image is declared before the text, so the number paints on top of it inside the Box; a
    // null content description keeps the image out of accessibility text.
    Image(
        painter = painterResource(R.drawable.consecutive_record_stamp),
        contentDescription = null,
        modifier = Modifier.size(192.dp),
    )
    Text(
        text = buildAnnotatedString {
            // Values above 999 show as 999, so 1200 prints "999"; zero and negative counts pass
            // through unchanged, and a negative count keeps its minus sign.
            append(min(count, 999).toString())
            // The unit gets its own smaller, wider-spaced span in the same annotated string, so
            // number and unit stay on one centred line, and the bold 36 style applies wherever
            // this span does not override it.
            withStyle(
                ElementaryRegularTextStyle.ofSize(16.dp)
                    .copy(letterSpacing = dpLetterSpacing(6.dp))
                    .toSpanStyle(),
            ) {
                append(stringResource(R.string.count_unit))
            }
        },
        modifier = Modifier
            .align(Alignment.Center)
            .padding(top = 16.dp)
            .testTag("consecutive-record-stamp"),
        style = ElementaryBoldTextStyle.ofSize(36.dp).copy(
            color = ElementaryColorPalette.stampNumber,
            letterSpacing = dpLetterSpacing((-2).dp),
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * dayOfWeek is shown exactly as given; only date, month and year are turned into text here.
 */
@Composable
fun DateView(
    date: Int,
    month: Int,
    year: Int,
    dayOfWeek: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.columnGap),
    ) {
        Text(
            text = date.toString(),
            color = ElementaryColorPalette.dateText,
            style = ElementaryBoldTextStyle.ofSize(24.dp).copy(letterSpacing = dpLetterSpacing((-2).dp)),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.rowGap),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Month and year share this style and both units share unitStyle, which keeps the two
            // number-unit pairs visually identical.
            val numberStyle = ElementaryBoldTextStyle.ofSize(48.dp).copy(
                color = ElementaryColorPalette.dateText,
                letterSpacing = dpLetterSpacing((-4).dp),
            )
            val unitStyle = ElementaryBoldTextStyle.ofSize(16.dp).copy(
                color = ElementaryColorPalette.dateText,
            )
            // alignByBaseline puts all four texts on one baseline despite their 48 and 16 sizes;
            // Alignment.Bottom only applies to children without a baseline modifier.
            Text(month.toString(), Modifier.alignByBaseline(), style = numberStyle)
            Text(stringResource(R.string.month_unit), Modifier.alignByBaseline(), style = unitStyle)
            Text(year.toString(), Modifier.alignByBaseline(), style = numberStyle)
            Text(stringResource(R.string.year_unit), Modifier.alignByBaseline(), style = unitStyle)
        }
        // The width depends on digit counts, not on the measured Row: month 12 and year 25 give
        // (2+2)*50 = 200dp, while month 9 and year 7 give 100, which is raised to the 150dp
        // minimum.
        HorizontalDivider(
            modifier = Modifier.width(stampWidth(month, year)),
            thickness = StrokeTokens.dividerThickness,
            color = ElementaryColorPalette.dateText,
        )
        Text(
            dayOfWeek,
            color = ElementaryColorPalette.dateText,
            style = ElementaryBoldTextStyle.ofSize(20.dp),
        )
    }
}

/** 合計レッスン数のスタンプ（回数は99で頭打ち） */
@Composable
fun TotalLessonStamp(
    count: Int,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier,
) {
    Image(
        painter = painterResource(R.drawable.total_lesson_stamp),
        contentDescription = null,
        modifier = Modifier.size(200.dp),
    )
    // Counts above 99 show as 99. Padding applied after size(73.dp) shrinks the content area to 59
    // by 41dp, which shifts the centred digits right and down within the left part of the image.
    Text(
        text = min(count, 99).toString(),
        modifier = Modifier
            .size(73.dp)
            .align(Alignment.CenterStart)
            .padding(start = 14.dp, top = 32.dp)
            .testTag("total-lesson-stamp"),
        style = ElementaryBoldTextStyle.ofSize(36.dp).copy(
            color = ElementaryColorPalette.stampNumber,
            letterSpacing = dpLetterSpacing((-2).dp),
            textAlign = TextAlign.Center,
        ),
    )
}

/** 合計学習時間のスタンプ（時間は999で頭打ち） */
@Composable
fun TotalTimeStamp(
    minutes: Int,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier,
) {
    Image(
        painter = painterResource(R.drawable.total_time_stamp),
        contentDescription = null,
        modifier = Modifier.size(138.dp),
    )
    // The number and its unit sit in a horizontally centred column, pushed 16dp down inside the
    // 138dp image.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Values above 999 show as 999. The test tag sits on the number only, so UI tests see the
        // capped value without the unit.
        Text(
            text = min(minutes, 999).toString(),
            modifier = Modifier.testTag("total-time-stamp"),
            style = ElementaryBoldTextStyle.ofSize(36.dp).copy(
                color = ElementaryColorPalette.timeStampText,
                letterSpacing = dpLetterSpacing((-2).dp),
            ),
        )
        Text(
            text = stringResource(R.string.time_unit),
            style = ElementaryBoldTextStyle.ofSize(12.dp).copy(
                color = ElementaryColorPalette.timeStampText,
            ),
        )
    }
}

/** 区切り線の幅。数字の桁数に応じて広げ、最小150dp */
private fun stampWidth(count: Int, minutes: Int): Dp =
    max(150, ((count.toString().length + minutes.toString().length) * 50)).dp

/** dp で指定した字間を sp に変換する */
@Composable
private fun dpLetterSpacing(dp: Dp): TextUnit = with(LocalDensity.current) {
    // toSp divides by both density and font scale, so the spacing keeps its dp size on screen at
    // any user font scale: at fontScale 2, -2dp becomes -1sp, which renders back to -2dp.
    dp.toSp()
}
