/*
 * Draws a weekly study-time card: a title row with a clock icon and the week's total, a bar chart
 * of seconds per day, weekday labels under the bars and a top-of-scale label beside them. Data
 * goes from WeeklyUsageGraph into LearnTimeGraph, which splits the fragment's total seconds into
 * hours and minutes for TotalTime, drops null daily entries before BarChart, and passes the whole
 * fragment to YAxisLabel. One boolean flag switches to the compact form, with a smaller title
 * style, a shorter chart and narrower bars. Each bar animates its height from zero to its share of
 * the busiest day.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.brand.painterResource
import app.resources.StringIds
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.WarningColors
import kotlin.math.ceil
import kotlinx.datetime.LocalDate
import app.elementary.report.WeeklyUsageFragment as Usage
import ui.studyrecord.StudyRecordCard
import app.support.MissionProgressCalculator
import app.support.DateTimeUtils.today

/**
 * The weekly usage graph the card's Phone/Tablet forms draw (written from their calls; it stands
 * nowhere else): the study-time graph, in its small form on phones.
 */
@Composable
fun WeeklyUsageGraph(modifier: Modifier, fragment: Usage, isSmall: Boolean) =
    LearnTimeGraph(modifier = modifier, usage = fragment, isHighlighted = isSmall)

/**
 * Puts the title and total time at opposite ends of one row and the chart below it, with 8dp
 * between the row and the chart.
 */
@Composable
private fun LearnTimeGraphLayout(
    graphTitle: @Composable () -> Unit,
    totalTime: @Composable () -> Unit,
    chart: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            graphTitle()
            totalTime()
        }

        chart()
    }
}

/**
 * The isDisabled flag only picks the smaller typography; icon, text and colour stay the same in
 * both forms.
 */
@Composable
private fun GraphTitle(
    isDisabled: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(JuniorHighIcon.clock),
            contentDescription = null,
            modifier = Modifier.size(Iconography.Sizing.SIZE_16.size),
            tint = ColorPalette.gray(),
        )

        Text(
            text = stringResource(StringIds.learning_time),
            modifier = Modifier.padding(start = Spacing.SIZE_8.size),
            style = (if (isDisabled) TypographyTokens.small() else TypographyTokens.medium())
                .copy(color = ChipColors.secondary()),
        )
    }
}

/**
 * A null hours value hides the hour text completely, while minutes always get a Text, even when it
 * is empty.
 */
@Composable
private fun TotalTime(
    hours: Int?,
    minutes: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        if (hours != null) {
            Text(
                text = stringResource(StringIds.hour, hours),
                textAlign = TextAlign.End,
                style = TypographyTokens.medium().copy(color = ChipColors.primary()),
            )
        }

        // Minutes are left out when the total is whole hours
        Text(
            text = if ((hours ?: 0) > 0 && minutes == 0) {
                ""
            } else {
                // This branch runs whenever hours is null or zero, so a total of 0 hours and 0
                // minutes still shows the minute text for 0, while 2 hours and 0 minutes shows
                // only the hour text.
                stringResource(StringIds.minute, minutes)
            },
            textAlign = TextAlign.End,
            style = TypographyTokens.medium().copy(color = ChipColors.primary()),
        )
    }
}

/**
 * Always draws seven labels, one for each id in xAxisLabelIds. It uses the same SpaceAround
 * arrangement as the bar row, so the labels line up under the bars when there are seven bars.
 */
@Composable
private fun XAxisLabel(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        xAxisLabelIds.forEach {
            Text(
                text = stringResource(it),
                modifier = Modifier.align(Alignment.CenterVertically),
                textAlign = TextAlign.Center,
                style = ContentColorTokens.medium().copy(color = ChipColors.secondary()),
            )
        }
    }
}

/**
 * Shows the top of the scale from maxAxisValue, so a busiest day of 5400 seconds is labelled with
 * 2 hours, not 1.5.
 */
@Composable
private fun YAxisLabel(
    usage: Usage,
) {
    Text(
        text = formatDuration(usage.maxAxisValue()),
        style = ContentColorTokens.small().copy(color = ChipColors.secondary()),
    )
}

/**
 * The isHighlighted flag drives the compact form in three places: the smaller title, a 30dp chart
 * instead of 70dp, and 12dp bars instead of 20dp.
 */
@Composable
private fun LearnTimeGraph(
    modifier: Modifier,
    usage: Usage,
    isHighlighted: Boolean,
) {
    StudyRecordCard(
        modifier = modifier,
        content = {
            LearnTimeGraphLayout(
                graphTitle = {
                    GraphTitle(
                        isDisabled = isHighlighted,
                    )
                },
                totalTime = {
                    val (hours, minutes) = MissionProgressCalculator.toHoursAndMinutes(usage.elapsedSec)
                    TotalTime(
                        hours = hours,
                        minutes = minutes,
                    )
                },
                chart = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
                    ) {
                        // Takes all width the y-axis label leaves, so the bars and weekday labels
                        // share one column width and the scale label sits at the right.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = Spacing.SIZE_8.size),
                            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_4.size),
                        ) {
                            // Null days are removed here, so the chart draws one bar per non-null
                            // day, and bar positions shift when any day is missing.
                            BarChart(
                                usages = usage.dailyUsages.filterNotNull(),
                                isHighlighted = isHighlighted,
                                modifier = Modifier.height(
                                    if (isHighlighted) {
                                        30.dp
                                    } else {
                                        70.dp
                                    },
                                ),
                            )

                            XAxisLabel(
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }

                        YAxisLabel(
                            usage = usage,
                        )
                    }
                },
                modifier = Modifier.padding(horizontal = Spacing.SIZE_24.size, vertical = Spacing.SIZE_16.size),
            )
        },
    )
}

/**
 * The usages list must hold at least one entry, because maxOf throws on an empty list.
 */
@Composable
private fun BarChart(
    usages: List<Usage.DailyUsage>,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Three horizontal grid lines behind the bars
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The three lines are spread by SpaceBetween over the chart height, giving a top line,
            // a middle line and a bottom line that the bars rest on.
            Border.Solid.size1(
                modifier = Modifier.fillMaxWidth(),
                color = TextColors.background(),
            )
            Border.Solid.size1(
                modifier = Modifier.fillMaxWidth(),
                color = TextColors.background(),
            )
            Border.Solid.size1(
                modifier = Modifier.fillMaxWidth(),
                color = TextColors.background(),
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            // Bars are scaled to the busiest day in this list and not to maxAxisValue. The tallest
            // bar fills the full height even when the y label shows a rounded-up value.
            val maxValue = usages.maxOf {
                it.elapsedSec
            }

            usages.forEach {
                // A bar whose date equals the current date takes the warning colour; all other
                // bars use the accent colour.
                Bar(
                    value = it.elapsedSec,
                    maxValue = maxValue,
                    isToday = (it.date == LocalDate.today()),
                    isHighlighted = isHighlighted,
                )
            }
        }
    }
}

/**
 * Height is drawn as a fraction of the parent's height. For example, value 3000 with maxValue 6000
 * ends at half the chart height.
 */
@Composable
private fun Bar(
    value: Int,
    maxValue: Int,
    isToday: Boolean,
    isHighlighted: Boolean,
) {
    // Starts at 0 and is remembered across recompositions, so each bar grows from the bottom
    // instead of appearing at full size.
    val animator = remember { Animatable(0f) }

    // With the Unit key, the effect runs once when the bar enters composition and animates over
    // 1000 ms.
    LaunchedEffect(Unit) {
        // When every day is zero, maxValue is 0. The animation is skipped, which avoids a division
        // by zero and leaves each bar at zero height.
        if (maxValue > 0) {
            animator.animateTo((value.toFloat() / maxValue), animationSpec = tween(1000))
        }
    }

    // Fills the chart height so that the inner bar's fraction and bottom alignment are measured
    // against the full chart.
    Box(
        modifier = Modifier.fillMaxHeight(),
    ) {
        // Only the top corners are rounded by 2dp, which keeps the bar's base flat on the bottom
        // grid line.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    color = if (isToday) {
                        WarningColors.bar()
                    } else {
                        AccentColors.bar()
                    },
                    shape = RoundedCornerShape(
                        topStart = 2f.dp,
                        topEnd = 2f.dp,
                        bottomStart = 0f.dp,
                        bottomEnd = 0f.dp,
                    ),
                )
                .width(if (isHighlighted) 12.dp else 20.dp)
                .fillMaxHeight(animator.value),
        )
    }
}

/**
 * Order matters: the labels are drawn left to right in this order under the bars.
 */
private val xAxisLabelIds = listOf(
    StringIds.weekday_label_1,
    StringIds.weekday_label_2,
    StringIds.weekday_label_3,
    StringIds.weekday_label_4,
    StringIds.weekday_label_5,
    StringIds.weekday_label_6,
    StringIds.weekday_label_7,
)

/**
 * At an hour or more, it prints whole hours, cutting off any fraction, so 5400 gives 1. Values
 * from maxAxisValue at an hour or more are already whole hours and lose nothing. Below an hour, it
 * converts the seconds to minutes through MissionProgressCalculator.
 */
fun formatDuration(sec: Float): String = if (sec >= 3600) {
    "${(sec / 3600).toInt()} 時間"
} else {
    "${MissionProgressCalculator.toMinutes(sec.toInt())} 分"
}

// Largest daily value, rounded up to whole hours once it reaches an hour
fun Usage.maxAxisValue(): Float {
    // Throws when every daily entry is null or the list is empty, because maxOf needs at least one
    // element.
    val max = dailyUsages.filterNotNull().maxOf { usage -> usage.elapsedSec }

    return if (max >= 3600) {
        // Rounding up means 3601 seconds becomes 7200, while exactly 3600 stays 3600.
        ceil(max / 3600f) * 3600f
    } else {
        max.toFloat()
    }
}

/**
 * Daily seconds go from 1000 to 7000, so the tallest bar is 7000 and maxAxisValue rounds the scale
 * up to 7200. The 2800 total shows as 0 hours with the minutes from MissionProgressCalculator.
 */
private val sampleUsage = Usage(
    elapsedSec = 2800,
    dailyUsages = (1..7).map { Usage.DailyUsage(LocalDate.parse("2020-12-0$it"), it * 1000) },
)
