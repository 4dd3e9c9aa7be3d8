/*
 * Renders one subject's study report as a single lazy-list item. The item is a bordered card
 * holding the subject name, a divider, and then each topic's heading followed by its lessons and
 * one small card per lesson session. Data moves down a fixed chain: courseCard passes each topic
 * to TopicReport, which passes each lesson to LessonReport, which passes each session to
 * LessonSessionReport. LessonSessionReport picks the question card or the slide card by checking
 * which typed fragment is non-null. Both session cards use timeFormatter for the finish time and
 * TimeLabel for elapsed seconds, and nothing is kept between compositions.
 */
package app.dalrerio

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.brand.painterResource
import jp.ellanix.tara.core.apolloSchema.type.ElementaryQuestionSessionReportStudy
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import app.elementary.report.ElementaryLessonReportFragment
import app.elementary.report.ElementaryLessonSessionReportFragment
import app.elementary.report.ElementaryQuestionSessionReportFragment
import app.elementary.report.ElementarySlideSessionReportFragment
import app.elementary.report.SubjectReport
import app.elementary.report.TopicReportDetails
import app.resources.ResourceIds
import app.support.MissionProgressCalculator

/**
 * Shared formatter for session finish times. Month, day and hour are unpadded, while minute()
 * keeps its default zero padding. So 5 March at 9:07 prints as "3/5 9:07", and 11 December at
 * 14:30 prints as "12/11 14:30".
 */
private val timeFormatter = LocalDateTime.Format {
    monthNumber(Padding.NONE)
    char('/')
    dayOfMonth(Padding.NONE)
    char(' ')
    hour(Padding.NONE)
    char(':')
    minute()
}

@Composable
private fun LessonReport(lessonReport: ElementaryLessonReportFragment) {
    Text(
        modifier = Modifier.padding(bottom = Spacing.SIZE_8.size),
        text = lessonReport.name,
        style = TypographyTokens.caption().copy(color = ChipColors.secondary()),
    )

    lessonReport.lessonSessionReports.forEach { lessonSessionReport ->
        LessonSessionReport(
            fragment = lessonSessionReport.elementaryLessonSessionReportFragment,
        )
    }
}

/**
 * The two inline fragments are checked independently. A fragment with neither set renders nothing,
 * and one with both set would render both cards. Each card gets SIZE_8 bottom padding, which is
 * what spaces consecutive cards apart.
 */
@Composable
fun LessonSessionReport(
    fragment: ElementaryLessonSessionReportFragment,
) {
    fragment.onElementaryQuestionSessionReport?.let {
        QuestionSessionReport(
            questionSessionReport = it.elementaryQuestionSessionReportFragment,
            modifier = Modifier.padding(bottom = Spacing.SIZE_8.size),
        )
    }
    fragment.onElementarySlideSessionReport?.let {
        SlideSessionReport(
            slideSessionReport = it.elementarySlideSessionReportFragment,
            modifier = Modifier.padding(bottom = Spacing.SIZE_8.size),
        )
    }
}

@Composable
private fun QuestionSessionReport(
    questionSessionReport: ElementaryQuestionSessionReportFragment,
    modifier: Modifier = Modifier,
) {
    // The left column shows the study-type line, elapsed time and finish time. The right column
    // shows the score and, except for restudy, the percentages.
    Card(
        shape = Radius.SIZE_4.radius,
        colors = CardDefaults.cardColors(containerColor = InfoColors.cardBackground()),
        border = BorderStroke(Border.size1(), TextColors.border()),
        modifier = modifier.fillMaxWidth(),
    ) {
        // height(IntrinsicSize.Max) gives the row a definite height, that of its tallest column,
        // and heightIn keeps it at least 70dp. Without this, the columns' fillMaxHeight and
        // TimeLabel's weight(1f) would have no bounded height to work against.
        Row(
            modifier = Modifier
                .heightIn(min = 70.dp)
                .padding(
                    horizontal = Spacing.SIZE_16.size,
                    vertical = Spacing.SIZE_8.size,
                )
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
            ) {
                // from_start shows the cumulative completion count only when it is non-null, and
                // restudy shows a fixed label. UNKNOWN__, the fallback for values the enum does
                // not list, shows nothing, so the time label becomes the first line.
                when (questionSessionReport.studyType) {
                    ElementaryQuestionSessionReportStudy.from_start -> {
                        questionSessionReport.cumulativeCompletionCount?.let {
                            // The count is converted with toInt() because the string resource
                            // takes it as a format argument.
                            Text(
                                text = stringResource(
                                    ResourceIds.resIdCompletionCount,
                                    it.toInt(),
                                ),
                                style = ContentColorTokens.body().copy(color = ChipColors.primary()),
                            )
                        }
                    }
                    ElementaryQuestionSessionReportStudy.restudy -> {
                        Text(
                            text = stringResource(
                                ResourceIds.resIdRestudy,
                            ),
                            modifier = Modifier,
                            style = ContentColorTokens.body().copy(color = ChipColors.primary()),
                        )
                    }
                    ElementaryQuestionSessionReportStudy.UNKNOWN__ -> Unit
                }
                // weight(1f) lets the time label take the column's leftover height. This pushes
                // the finish time to the bottom of the card.
                TimeLabel(
                    time = questionSessionReport.elapsedSec,
                    modifier = Modifier.weight(1f),
                )
                // No finish-time line is shown while finishedAt is null.
                questionSessionReport.finishedAt?.let {
                    Text(
                        text = it.format(timeFormatter),
                        style = ContentColorTokens.body().copy(color = ChipColors.primary()),
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(ResourceIds.resIdScoreTitle),
                    style = TypographyTokens.label().copy(color = ChipColors.primary()),
                )
                Row(
                    modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Built by plain concatenation, so 7 correct out of 10 answers shows "7/10".
                    // alignByBaseline pairs it with the unit text, letting the two different text
                    // styles share a baseline inside the Bottom-aligned row.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = questionSessionReport.correctAnswerCount.toString() +
                                "/" + questionSessionReport.totalAnswerCount.toString(),
                        style = NumbersTypography.size20().copy(color = ChipColors.secondary()),
                    )
                    Text(
                        modifier = Modifier.padding(start = Spacing.SIZE_4.size).alignByBaseline(),
                        text = stringResource(
                            ResourceIds.resIdScoreUnit,
                        ),
                        style = ContentColorTokens.heading().copy(color = ChipColors.secondary()),
                    )
                }
                // Percentages are hidden only for restudy, so both from_start and UNKNOWN__
                // sessions show them. Each percentage line appears independently when its value is
                // non-null, meaning a session can show one, both or neither.
                if (questionSessionReport.studyType != ElementaryQuestionSessionReportStudy.restudy) {
                    questionSessionReport.correctAnswerPercentage?.let {
                        Text(
                            text = stringResource(ResourceIds.resIdPrimaryStat, it.toInt()),
                            modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                            style = ContentColorTokens.body().copy(color = ChipColors.primary()),
                        )
                    }
                    questionSessionReport.previousCorrectPercentage?.let {
                        Text(
                            text = stringResource(ResourceIds.resIdSecondaryStat, it.toInt()),
                            style = ContentColorTokens.body().copy(color = ChipColors.primary()),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun SlideSessionReport(
    slideSessionReport: ElementarySlideSessionReportFragment,
    modifier: Modifier = Modifier,
) {
    // Uses the same card frame as the question card. The difference is a left column with no
    // study-type branch and a centred slide label in place of the score.
    Card(
        shape = Radius.SIZE_4.radius,
        colors = CardDefaults.cardColors(containerColor = InfoColors.cardBackground()),
        border = BorderStroke(Border.size1(), TextColors.border()),
        modifier = modifier.fillMaxWidth(),
    ) {
        // Height is fixed at exactly 70dp rather than a minimum. This gives TimeLabel's weight(1f)
        // a bounded height without the intrinsic measurement the question card needs.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(
                    horizontal = Spacing.SIZE_16.size,
                    vertical = Spacing.SIZE_8.size,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column {
                // The completion count is shown whenever it is non-null, since slide sessions
                // carry no study type to check.
                slideSessionReport.cumulativeCompletionCount?.let {
                    Text(
                        text = stringResource(
                            ResourceIds.resIdCompletionCount,
                            it.toInt(),
                        ),
                        style = ContentColorTokens.body().copy(color = ChipColors.primary()),
                    )
                }
                TimeLabel(
                    time = slideSessionReport.elapsedSec,
                    modifier = Modifier.weight(1f),
                )
                slideSessionReport.finishedAt?.let {
                    Text(
                        text = it.format(timeFormatter),
                        style = ContentColorTokens.body().copy(color = ChipColors.primary()),
                    )
                }
            }
            // align(Alignment.CenterVertically) overrides the row's Top alignment for this label
            // only, so it sits in the card's vertical middle.
            Text(
                text = stringResource(ResourceIds.resIdSlide),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = ContentColorTokens.body().copy(
                    color = ChipColors.primary(),
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}

@Composable
private fun TimeLabel(
    time: Int,
    modifier: Modifier = Modifier,
) {
    // Numbers and unit labels use different type styles but the same secondary colour.
    val timeTextStyle = NumbersTypography.small().copy(color = ChipColors.secondary())
    val labelTextStyle = TypographyTokens.label().copy(color = ChipColors.secondary())
    // calculate splits the elapsed seconds into a pair. Each half is rendered only when non-null,
    // the first followed by resIdFirstTimeUnit and the second by resIdSecondTimeUnit. If both
    // halves are null, only the clock icon remains.
    val missionProgress = MissionProgressCalculator.calculate(time)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(JuniorHighIcon.clock),
            tint = ColorPalette.black(),
            contentDescription = null,
            modifier = Modifier.size(Iconography.Sizing.SIZE_16.size),
        )
        // Bottom alignment together with alignByBaseline on every text puts the larger numbers and
        // the smaller unit labels on one baseline. spacedBy adds 2dp between each text.
        Row(
            modifier = Modifier.padding(start = Spacing.SIZE_4.size),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            missionProgress.first?.let {
                Text(
                    text = it.toString(),
                    modifier = Modifier.alignByBaseline(),
                    style = timeTextStyle,
                )
                Text(
                    text = stringResource(ResourceIds.resIdFirstTimeUnit),
                    modifier = Modifier.alignByBaseline(),
                    style = labelTextStyle,
                )
            }
            missionProgress.second?.let {
                Text(
                    text = it.toString(),
                    modifier = Modifier.alignByBaseline(),
                    style = timeTextStyle,
                )
                Text(
                    text = stringResource(ResourceIds.resIdSecondTimeUnit),
                    modifier = Modifier.alignByBaseline(),
                    style = labelTextStyle,
                )
            }
        }
    }
}

@Composable
private fun TopicReport(
    topicReport: TopicReportDetails,
) {
    // Like LessonReport, this emits siblings straight into the caller's Column: first the heading,
    // then every lesson in order. An empty lessonReports leaves just the heading.
    Text(
        text = topicReport.name,
        modifier = Modifier.padding(bottom = Spacing.SIZE_8.size),
        style = ContentColorTokens.heading().copy(color = ChipColors.primary()),
    )
    topicReport.lessonReports.forEach { report ->
        LessonReport(lessonReport = report.elementaryLessonReportFragment)
    }
}

/**
 * This is a plain function rather than a composable. It adds exactly one item to the given
 * LazyListScope, so it must be called from a lazy list's content block. The modifier goes on the
 * card, not on the item.
 */
fun courseCard(
    scope: LazyListScope,
    fragment: SubjectReport,
    modifier: Modifier,
) {
    scope.item {
        Card(
            shape = Radius.SIZE_6.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.cardBackground()),
            elevation = CardDefaults.cardElevation(
                defaultElevation = Shadow.SIZE_1.elevation,
            ),
            border = BorderStroke(Border.size1(), TextColors.border()),
            modifier = modifier.fillMaxWidth(),
        ) {
            // The padding deliberately has no bottom edge. The trailing 8dp Spacer and the last
            // session card's SIZE_8 bottom padding together give the same 16 as the other sides,
            // as long as the last lesson ends with a session card.
            Column(
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size,
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = fragment.name,
                    modifier = Modifier.padding(
                        bottom = Spacing.SIZE_8.size,
                    ),
                    style = TypographyTokens.title().copy(color = ChipColors.primary()),
                )

                Border.Divider.Horizontal(color = TextColors.border())

                // The spacer comes before each topic, so the first topic sits 16 below the
                // divider. With no topics, the card holds only the title, the divider and the
                // final 8dp spacer.
                fragment.topicReports.forEach { topicReport ->
                    Spacer(modifier = Modifier.height(Spacing.SIZE_16.size))
                    TopicReport(topicReport = topicReport.topicReportDetails)
                }
                Spacer(modifier = Modifier.height(Spacing.SIZE_8.size))
            }
        }
    }
}
