/*
 * Draws a daily study summary card from one of two kinds of count sources. The two public entry
 * points turn their source into the same three values and pass them to the shared private card.
 * The card shows study time as hours and minutes built from styled spans, with a row of count
 * tiles below it. Each tile reuses InnerCard, with a Label header above a large number. No state
 * is kept, so the card is drawn entirely from its parameters, string resources and design tokens.
 */
package daily

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.elementary.report.CompletionCounts
import app.elementary.report.ElapsedCompletedCounts
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Iconography.Sizing
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.R
import util.toHoursAndMinutes

@Composable
fun DailyStats(
    fragment: CompletionCounts,
    modifier: Modifier = Modifier,
) {
    // All three counts are passed straight through, and subCount is non-null here, so the mission
    // tile appears beside the lesson tile.
    InnerDailyStatsCard(
        dailyCount = fragment.studyMinutes(),
        subCount = fragment.missionCount(),
        lessonCount = fragment.lessonCount(),
        modifier = modifier,
    )
}

@Composable
fun ElementaryDailyStats(
    fragment: ElapsedCompletedCounts,
    modifier: Modifier = Modifier,
) {
    // Passing null for subCount is what drops the mission tile, leaving the lesson tile as the
    // only weighted child, so it takes the full row width.
    InnerDailyStatsCard(
        dailyCount = fragment.studyMinutes(),
        subCount = null,
        lessonCount = fragment.lessonCount(),
        modifier = modifier,
    )
}

/**
 * dailyCount holds study minutes and is split into hours and minutes for display. A null subCount
 * hides the mission tile, while lessonCount is always shown.
 */
@Composable
private fun InnerDailyStatsCard(
    dailyCount: Int,
    subCount: Int?,
    lessonCount: Int,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = Radius.SIZE_6.radius,
        colors = CardDefaults.cardColors(containerColor = InfoColors.surface()),
        elevation = CardDefaults.cardElevation(defaultElevation = Shadow.SIZE_1.elevation),
        border = BorderStroke(Border.size1, color = TextColors.outline()),
    ) {
        Column(
            modifier = Modifier.padding(Spacing.SIZE_16.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Label(
                painter = painterResource(JuniorHighIcon.clock),
                text = stringResource(R.string.study_time),
            )
            Text(
                modifier = Modifier.padding(top = Spacing.SIZE_16.size),
                text = buildAnnotatedString {
                    // Both styles share the primary chip color so number and unit read as one
                    // value, and only the base text style differs.
                    val numberStyle = NumbersTypography.size40()
                        .copy(color = ChipColors.primary())
                        .toSpanStyle()
                    val unitStyle = TypographyTokens.body()
                        .copy(color = ChipColors.primary())
                        .toSpanStyle()
                    // hours may be null, and then the hours number and its unit are skipped. For
                    // example, a pair of null and 45 renders only 45 followed by the minutes unit
                    // string.
                    val (hours, minutes) = toHoursAndMinutes(dailyCount)
                    // Numbers use the larger style, the unit labels around them the smaller one
                    withStyle(unitStyle) {
                        if (hours != null) {
                            withStyle(numberStyle) {
                                append(hours.toString())
                            }
                            append(stringResource(R.string.hours_unit))
                        }
                        withStyle(numberStyle) {
                            append(minutes.toString())
                        }
                        append(stringResource(R.string.minutes_unit))
                    }
                },
            )
            // IntrinsicSize.Max makes the row as tall as its tallest tile. fillMaxHeight on each
            // tile then stretches every tile to that height, so the tiles line up even if their
            // content heights differ.
            Row(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_16.size)
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
            ) {
                // Each present tile gets weight 1, so two tiles split the width left after the
                // spacedBy gap evenly.
                if (subCount != null) {
                    MissionCard(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        count = subCount,
                    )
                }
                LessonCard(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    count = lessonCount,
                )
            }
        }
    }
}

/**
 * The content slot is drawn first as the header, and text is drawn beneath it, centered, in the
 * large number style. The caller's modifier goes on the Card itself, so weight and fillMaxHeight
 * from the row size the whole tile.
 */
@Composable
private fun InnerCard(
    modifier: Modifier = Modifier,
    text: String,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = Radius.SIZE_4.radius,
        colors = CardDefaults.cardColors(
            containerColor = InfoColors.surface(),
        ),
        border = BorderStroke(Border.size1, color = TextColors.outline()),
    ) {
        // fillMaxWidth gives the centered alignment the full tile width, instead of the column
        // shrinking to its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.SIZE_16.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content.invoke()
            Text(
                modifier = Modifier.padding(top = Spacing.SIZE_16.size),
                text = text,
                style = NumbersTypography.size40().copy(color = ChipColors.primary()),
            )
        }
    }
}

@Composable
private fun LessonCard(modifier: Modifier = Modifier, count: Int) {
    // The count is turned into plain digits here because InnerCard only takes a ready string and
    // does no formatting of its own.
    InnerCard(modifier = modifier, text = count.toString()) {
        Label(
            painter = painterResource(JuniorHighIcon.lesson_filled),
            text = "",
        )
    }
}

@Composable
private fun MissionCard(modifier: Modifier = Modifier, count: Int) {
    // The layout matches LessonCard and differs only in the icon. It is composed only when a
    // non-null mission count was supplied.
    InnerCard(modifier = modifier, text = count.toString()) {
        Label(
            painter = painterResource(JuniorHighIcon.circle_check),
            text = "",
        )
    }
}

/**
 * Draws a fixed-size icon followed by a caption. The icon gets a null contentDescription, so it is
 * treated as decorative.
 */
@Composable
private fun Label(
    modifier: Modifier = Modifier,
    painter: Painter,
    text: String,
) {
    // Centering vertically keeps the fixed-size icon level with caption text of any height.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(Sizing.SIZE_16.size),
            tint = ColorPalette.icon(),
        )
        Text(
            modifier = Modifier.padding(start = Spacing.SIZE_8.size),
            text = text,
            style = TypographyTokens.caption()
                .copy(color = ChipColors.secondary()),
        )
    }
}
