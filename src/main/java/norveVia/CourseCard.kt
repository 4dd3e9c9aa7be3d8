/*
 * Renders a course's study report as one card inside a lazy list. The course card lists bundle
 * sections, each section lists topics, each topic lists lessons, and each lesson lists its session
 * reports. Each session is a small card: a question session shows its study type, time and score,
 * and a video session shows its time and a video label. The restudy callback is built up on the
 * way down: the lesson row supplies the lesson code, and the enclosing topic adds its own code
 * before calling the caller's handler. Both session cards share the date formatter and the
 * elapsed-time label.
 */
package norveVia

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.button.SubButton
import chips.chips as Chips
import app.ui.brand.painterResource
import jp.ellanix.tara.core.apolloSchema.type.QuestionSessionReportStudy
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.atom.chips.Chips.Size
import jp.ellanix.tara.original.common.designSystem.atom.chips.Chips.Type
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors as BackgroundColor
import jp.ellanix.tara.original.common.designSystem.token.BodyTypography as BodyText
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors as BorderColor
import jp.ellanix.tara.original.common.designSystem.token.IconColors as IconColor
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.AccentColors as KidsColor
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography as NumberText
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.HeadlineTypography as TitleText
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import app.elementary.report.ReportSection as BundleReport
import app.elementary.report.CourseReportFragment
import app.elementary.report.LessonReportFragment
import app.elementary.report.LessonSessionReportFragment
import app.elementary.report.QuestionSessionReportFragment
import app.elementary.report.TopicReportFragment
import app.elementary.report.VideoSessionReportFragment
import res.R
import util.split

/**
 * Shared by both session cards to format finishedAt as month/day hour:minute. Only minutes keep
 * their padding (minute() defaults to zero padding), so March 7 at 09:05 becomes "3/7 9:05".
 */
private val dateTimeFormat: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
    monthNumber(Padding.NONE)
    char('/')
    dayOfMonth(Padding.NONE)
    char(' ')
    hour(Padding.NONE)
    char(':')
    minute()
}

/**
 * Not a composable. It must be called from a LazyListScope builder and adds exactly one lazy item,
 * so the whole course is composed at once with no laziness per lesson. Both codes reach
 * onClickRestudyLesson when a lesson's restudy button is tapped.
 */
fun addCourseCard(
    modifier: Modifier,
    scope: LazyListScope,
    fragment: CourseReportFragment,
    onClickRestudyLesson: (lessonCode: String, topicCode: String) -> Unit,
) {
    scope.item {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = Radius.SIZE_6.shape,
            colors = CardDefaults.cardColors(containerColor = BackgroundColor.card),
            elevation = CardDefaults.cardElevation(defaultElevation = Shadow.SIZE_1.elevation),
            border = BorderStroke(Border.width, BorderColor.main),
        ) {
            // Bottom padding is left out because the Spacer after every topic, including the last
            // one, already gives the card its trailing space.
            Column(
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size,
                ),
            ) {
                // Joins the subject name and the course name in 【】 brackets. For example, subject
                // "Math" and name "Basics" give "Math【Basics】".
                Text(
                    text = fragment.subject.name + "【${fragment.name}】",
                    modifier = Modifier.padding(bottom = Spacing.SIZE_8.size),
                    style = TitleText.large.copy(color = KidsColor.brand),
                )
                // The divider is drawn before each bundle, so it separates the title from the
                // first bundle and each bundle from the next. With no bundles, only the title is
                // shown.
                fragment.bundleReports.forEach {
                    Border.Divider.Line(color = BorderColor.main)
                    showBundleReport(report = it.reportSection, onClick = onClickRestudyLesson)
                }
            }
        }
    }
}

@Composable
private fun showBundleReport(
    report: BundleReport,
    onClick: (lessonCode: String, topicCode: String) -> Unit,
) {
    // The small 2.dp bottom padding keeps the section name close to its first topic, compared with
    // the larger spacing used elsewhere.
    Text(
        text = report.name,
        modifier = Modifier.padding(top = Spacing.SIZE_16.size, bottom = 2.dp),
        style = BodyText.large.copy(color = KidsColor.brand),
    )
    // The Spacer follows every topic, including the last, and this is what pads the bottom of the
    // outer card.
    report.topicReports.forEach {
        showTopicReport(report = it.topicReportFragment, onClick = onClick)
        Spacer(modifier = Modifier.height(Spacing.SIZE_8.size))
    }
}

@Composable
private fun showTopicReport(
    report: TopicReportFragment,
    onClick: (lessonCode: String, topicCode: String) -> Unit,
) {
    Text(
        text = report.name,
        modifier = Modifier.padding(bottom = Spacing.SIZE_8.size),
        style = BodyText.large.copy(color = KidsColor.brand),
    )
    // The lesson layer only knows its own code. This wrapper captures this topic's code, so the
    // outer handler always receives the pair (lessonCode, topicCode).
    report.lessonReports.forEach {
        showLessonReport(report = it.lessonReportFragment, onClick = { lessonCode ->
            onClick.invoke(lessonCode, report.code)
        })
    }
}

@Composable
private fun showLessonReport(
    report: LessonReportFragment,
    onClick: (lessonCode: String) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(bottom = Spacing.SIZE_8.size)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // A weight with fill = false lets a long lesson name shrink or wrap instead of pushing the
        // restudy button out of the row. A short name still takes only its own width.
        Text(
            text = report.name,
            modifier = Modifier.weight(1f, fill = false),
            style = TitleText.medium.copy(color = KidsColor.emphasize),
        )
        // No minimum interactive size for the button inside this row
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // Passes this lesson's code up to the wrapper built in showTopicReport.
            SubButton.Secondary.Small(
                label = stringResource(R.string.course_card_restudy_button),
                onClick = { onClick.invoke(report.code) },
            )
        }
    }
    // Session cards are stacked below the lesson row in list order, each with its own bottom
    // padding.
    report.lessonSessionReports.forEach {
        showLessonSessionReport(fragment = it.lessonSessionReportFragment)
    }
}

/**
 * A fragment may carry a question report, a video report, both, or neither. Each non-null one is
 * drawn, question first, and a fragment with neither draws nothing.
 */
@Composable
fun showLessonSessionReport(fragment: LessonSessionReportFragment) {
    fragment.onQuestionSessionReport?.let {
        showQuestionSessionReport(
            modifier = Modifier.padding(bottom = Spacing.SIZE_8.size),
            report = it.questionSessionReportFragment,
        )
    }
    fragment.onVideoSessionReport?.let {
        showVideoSessionReport(
            modifier = Modifier.padding(bottom = Spacing.SIZE_8.size),
            report = it.videoSessionReportFragment,
        )
    }
}

@Composable
private fun showQuestionSessionReport(
    modifier: Modifier = Modifier,
    report: QuestionSessionReportFragment,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = Radius.SIZE_4.shape,
        colors = CardDefaults.cardColors(containerColor = BackgroundColor.card),
        border = BorderStroke(Border.width, BorderColor.main),
    ) {
        val spacing = Spacing.SIZE_8
        // The intrinsic max height makes both columns' fillMaxHeight match the taller column. That
        // shared height lets the left column's weighted time label stretch and the right column
        // center its score. The card is at least 70.dp tall.
        Row(
            modifier = Modifier
                .heightIn(min = 70.dp)
                .padding(horizontal = Spacing.SIZE_16.size, vertical = spacing.size)
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(modifier = Modifier.fillMaxHeight()) {
                // Only from_start and restudy draw a header. UNKNOWN__ and any other value leave
                // the header empty, but the time, date and score below are still shown.
                when (report.studyType) {
                    QuestionSessionReportStudy.from_start -> {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The session number and the chip are independent. Either can appear
                            // without the other, and if both are absent the Row is empty.
                            report.cumulativeCompletionCount?.let {
                                Text(
                                    text = stringResource(R.string.course_card_session_number, it),
                                    style = BodyText.small.copy(color = KidsColor.brand),
                                )
                            }
                            if (report.isViaReviewSolmeRa) {
                                Chips(
                                    label = stringResource(R.string.course_card_notification_chip),
                                    size = Size.Small,
                                    type = Type.Notification,
                                    modifier = Modifier.padding(start = spacing.size),
                                )
                            }
                        }
                    }
                    QuestionSessionReportStudy.restudy -> {
                        Text(
                            text = stringResource(R.string.course_card_restudy_label),
                            modifier = Modifier,
                            style = BodyText.small.copy(color = KidsColor.brand),
                        )
                    }
                    QuestionSessionReportStudy.UNKNOWN__ -> {
                    }
                    else -> Unit
                }

                // The weight takes the column's leftover height, which pushes finishedAt to the
                // bottom of the card.
                showTimeLabel(modifier = Modifier.weight(1f), seconds = report.elapsedSec)
                // The date line is drawn only when finishedAt is non-null, formatted with
                // dateTimeFormat (for example "3/7 9:05").
                report.finishedAt?.let {
                    Text(
                        text = it.format(dateTimeFormat),
                        style = BodyText.small.copy(color = KidsColor.brand),
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.course_card_score_label),
                    style = TitleText.small.copy(color = KidsColor.brand),
                )
                Row(
                    modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Shows the raw counts without any reduction. For example, 7 correct out of 10
                    // gives "7/10", followed by the unit text on the same baseline.
                    Text(
                        text = "${report.correctAnswerCount}/${report.totalAnswerCount}",
                        modifier = Modifier.alignByBaseline(),
                        style = NumberText.large().copy(color = KidsColor.emphasize),
                    )
                    Text(
                        text = stringResource(R.string.course_card_score_unit),
                        modifier = Modifier
                            .padding(start = Spacing.SIZE_4.size)
                            .alignByBaseline(),
                        style = BodyText.large.copy(color = KidsColor.emphasize),
                    )
                }
                // Restudy sessions hide the percentage and the completion count. Every other study
                // type, including unknown ones, shows each value when it is non-null.
                if (report.studyType != QuestionSessionReportStudy.restudy) {
                    report.correctAnswerPercentage?.let {
                        Text(
                            text = stringResource(R.string.course_card_correct_rate, it),
                            modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                            style = BodyText.small.copy(color = KidsColor.brand),
                        )
                    }
                    report.cumulativeCompletionCount?.let {
                        Text(
                            text = stringResource(R.string.course_card_completion_count, it),
                            style = BodyText.small.copy(color = KidsColor.brand),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun showVideoSessionReport(
    modifier: Modifier = Modifier,
    report: VideoSessionReportFragment,
) {
    // Uses the same card styling as the question card, so the two kinds of session line up
    // visually in a lesson's list.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = Radius.SIZE_4.shape,
        colors = CardDefaults.cardColors(containerColor = BackgroundColor.card),
        border = BorderStroke(Border.width, BorderColor.main),
    ) {
        val spacing = Spacing.SIZE_16
        // The height is fixed at 70.dp, unlike the question card's minimum height, so the content
        // cannot grow the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(horizontal = spacing.size, vertical = Spacing.SIZE_8.size),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                report.cumulativeCompletionCount?.let {
                    Text(
                        text = stringResource(R.string.course_card_session_number, it),
                        style = BodyText.small.copy(color = KidsColor.brand),
                    )
                }
                // As in the question card, the weighted time label fills the spare height and
                // keeps the finish date at the bottom.
                showTimeLabel(modifier = Modifier.weight(1f), seconds = report.elapsedSec)
                report.finishedAt?.let {
                    Text(
                        text = it.format(dateTimeFormat),
                        style = BodyText.small.copy(color = KidsColor.brand),
                    )
                }
            }
            // The label is centered vertically on the right. Its end padding is added on top of
            // the row's horizontal padding.
            Text(
                text = stringResource(R.string.course_card_video_label),
                modifier = Modifier
                    .padding(end = spacing.size)
                    .align(Alignment.CenterVertically),
                style = BodyText.small.copy(color = KidsColor.brand),
            )
        }
    }
}

@Composable
private fun showTimeLabel(modifier: Modifier = Modifier, seconds: Int) {
    // Numbers and units use different typography, so they line up through baseline alignment
    // rather than through their boxes.
    val numberStyle = NumberText.small().copy(color = KidsColor.emphasize)
    val unitStyle = TitleText.small.copy(color = KidsColor.emphasize)
    // The result of split is destructured into two nullable parts. Each number and unit pair is
    // drawn only when its part is non-null, so either the minutes or the seconds can be left out.
    val (minutes, remainings) = split(seconds)
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The content description is null, so screen readers skip the clock icon and only the time
        // text is read.
        Icon(
            painter = painterResource(JuniorHighIcon.clock),
            contentDescription = null,
            modifier = Modifier.size(Iconography.Sizing.SIZE_16.size),
            tint = IconColor.secondary,
        )
        // Bottom alignment combined with alignByBaseline on every Text keeps the larger numbers
        // and smaller units on one shared baseline. The spacedBy(2.dp) arrangement puts a gap
        // between each piece.
        Row(
            modifier = Modifier.padding(start = Spacing.SIZE_4.size),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            minutes?.let {
                Text(text = "$it", modifier = Modifier.alignByBaseline(), style = numberStyle)
                Text(
                    text = stringResource(R.string.time_label_minutes_unit),
                    modifier = Modifier.alignByBaseline(),
                    style = unitStyle,
                )
            }
            remainings?.let {
                Text(text = "$it", modifier = Modifier.alignByBaseline(), style = numberStyle)
                Text(
                    text = stringResource(R.string.time_label_seconds_unit),
                    modifier = Modifier.alignByBaseline(),
                    style = unitStyle,
                )
            }
        }
    }
}
