/*
 * Renders one lesson row inside an accordion card: a status icon, optional label chips, the lesson
 * name and a play-time badge. The fragment-based overload pulls fields out of LessonItemFragment
 * and hands them to the field-based overload, which does all the layout. LessonLabels turns raw
 * label strings into chips through LessonLabel. PlayTimeLabel sums segment durations with
 * formatPlayTime and draws nothing when there is no positive total. The private sample fragments
 * are built with createPlayTimeSegment in the same shape that formatPlayTime reads.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chips.chips as Chip
import app.course.card.LessonItemFragment
import jp.ellanix.tara.original.common.designSystem.atom.chips.Chips
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.Divider
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TextStyles
import app.playtime.label.PlayTimeLabelFragment
import graphql.progress.fragments.LessonStatusFragment
import ui.designcomponent.status.LessonStatus
import support.toMinutesAndSeconds
import java.util.Locale

@Composable
fun AccordionLessonItem(
    fragment: LessonItemFragment,
    isHighlighted: Boolean,
    isEnabled: Boolean,
    isEmphasized: Boolean,
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    // Null when the lesson has no progress; LessonStatus then receives null.
    val installFragment = fragment.progress?.lessonStatusFragment

    // The flags are passed on under other names: isHighlighted becomes isCompleted and
    // isEmphasized becomes isHighlighted, so change both overloads together.
    AccordionLessonItem(
        name = fragment.name,
        lessonStatusFragment = installFragment,
        playTimeLabelFragment = fragment.playTimeLabelFragment,
        isCompleted = isHighlighted,
        isEnabled = isEnabled,
        isHighlighted = isEmphasized,
        modifier = modifier,
        label = label,
        labels = fragment.labels,
    )
}

@Composable
fun AccordionLessonItem(
    name: String,
    lessonStatusFragment: LessonStatusFragment?,
    playTimeLabelFragment: PlayTimeLabelFragment,
    isCompleted: Boolean,
    isEnabled: Boolean,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
    label: String? = null,
    labels: List<String> = emptyList(),
    isElevated: Boolean = true,
) {
    Card(
        modifier = modifier,
        // Only the bottom corners are rounded
        shape = if (isHighlighted) {
            Radius.SIZE_6.shape.copy(
                topStart = CornerSize(0.dp),
                topEnd = CornerSize(0.dp),
            )
        } else {
            // Without highlighting, every corner stays square.
            RectangleShape
        },
        colors = CardDefaults.cardColors(
            containerColor = when {
                // isCompleted picks the container colour here and also the name colour and the
                // chip type below.
                isCompleted -> AccentColors.container
                else -> InfoColors.surface
            },
            contentColor = TextColors.primary,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = Shadow.SIZE_1.elevation
        ),
    ) {
        // A full-width top divider separates this row from whatever sits above it in the
        // accordion.
        Divider.Horizontal.Content(
            modifier = Modifier.fillMaxWidth(),
            color = BorderColors.primary,
        )

        Row(
            modifier = Modifier
                .padding(
                    start = Spacing.SIZE_32.value,
                    end = Spacing.SIZE_8.value,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // isElevated only decides whether the status icon appears; the card elevation stays
            // Shadow.SIZE_1 either way.
            if (isElevated) {
                LessonStatus(
                    lessonStatus = lessonStatusFragment,
                    locked = !isEnabled,
                )
            }

            // weight(1f) gives the text column all width left after the status icon and the
            // play-time badge, with a 42 dp minimum height.
            Column(
                modifier = Modifier
                    .padding(vertical = Spacing.SIZE_16.value)
                    .fillMaxWidth()
                    .weight(1.0f)
                    .defaultMinSize(minHeight = 42.dp),
                verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.value, Alignment.CenterVertically),
            ) {
                // When labels holds only values that LessonLabel does not recognise and label is
                // null, the FlowRow is still emitted but contains no chips.
                if (label != null || labels.isNotEmpty()) {
                    LessonLabels(
                        label = label,
                        labels = labels,
                        isHighlighted = isCompleted,
                    )
                }

                Text(
                    text = name,
                    style = TextStyles.body.copy(
                        color = when {
                            isCompleted -> AccentColors.content
                            else -> TextColors.primary
                        },
                    ),
                )
            }

            // Aligned to the row's bottom edge, so the badge sits low even when the name wraps
            // over several lines.
            PlayTimeLabel(
                playTimeLabelFragment = playTimeLabelFragment,
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(
                        bottom = Spacing.SIZE_8.value,
                    ),
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LessonLabels(
    label: String?,
    labels: List<String>,
    isHighlighted: Boolean,
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.value),
    ) {
        // The free-text label always comes first, as a notification chip whose look does not
        // depend on highlighting.
        label?.let {
            Chip(
                label = it,
                size = Chips.Size.Medium,
                type = Chips.Type.Notification,
            )
        }
        labels.forEach {
            // Raw values with no matching LessonLabel are dropped silently, with no chip and no
            // error.
            LessonLabel.fromRawValue(it)?.textRes?.let { textRes ->
                Chip(
                    label = stringResource(textRes),
                    size = Chips.Size.Medium,
                    type = when {
                        isHighlighted -> Chips.Type.SecondaryOnHighlighted
                        else -> Chips.Type.Secondary
                    },
                )
            }
        }
    }
}

@Composable
private fun PlayTimeLabel(
    playTimeLabelFragment: PlayTimeLabelFragment,
    modifier: Modifier = Modifier,
) {
    // Keyed on the fragment, so the string is recomputed only when a different fragment arrives.
    val playTime = remember(playTimeLabelFragment) {
        mutableStateOf<String?>(
            formatPlayTime(playTimeLabelFragment),
        )
    }

    // A null result, meaning a total of zero or less, leaves the badge out entirely.
    playTime.value?.let {
        Text(
            text = buildAnnotatedString {
                // This id must match the inlineContent key below, or the icon slot stays empty.
                appendInlineContent("play_icon_id")
                append(it)
            },
            modifier = modifier
                .wrapContentWidth()
                .background(
                    InfoColors.subtle,
                    Radius.SIZE_2.shape,
                )
                .padding(horizontal = Spacing.SIZE_4.value),
            inlineContent = mapOf(
                "play_icon_id" to InlineTextContent(
                    Placeholder(14.sp, 14.sp, PlaceholderVerticalAlign.TextCenter),
                ) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = null,
                    )
                },
            ),
            style = TextStyles.caption.copy(
                color = TextColors.primary,
            ),
        )
    }
}

/**
 * Its onInstruction is null, so it adds 0 to any total.
 */
private val EmptySegment = PlayTimeLabelFragment.Content("", null)
/**
 * A single 242,000 ms segment, which formatPlayTime turns into "4:02" when toMinutesAndSeconds
 * splits it into 4 and 2.
 */
private val DefaultPlayTime = PlayTimeLabelFragment(
    listOf(
        242_000,
    ).map { createPlayTimeSegment(it) }
)
/**
 * Its only segment has no video, so formatPlayTime returns null for it and no badge is drawn.
 */
private val EmptyPlayTime = PlayTimeLabelFragment(
    listOf(
        EmptySegment,
    )
)

/**
 * Produces minutes and zero-padded seconds from the summed durations of all segments, or null when
 * there is nothing to show.
 */
fun formatPlayTime(fragment: PlayTimeLabelFragment): String? {
    // A missing contents list, instruction, video or duration each counts as 0, so a fragment with
    // none of them sums to 0.
    val allDuration = fragment.contents?.sumOf {
        it.onInstruction?.video?.durationMs ?: 0
    } ?: 0

    return when {
        // Zero or negative totals fall through to null.
        allDuration > 0 -> {
            val (minute, second) = toMinutesAndSeconds(allDuration)
            "$minute:${"%02d".format(Locale.JAPAN, second)}"
        }
        else -> null
    }
}

/**
 * Wraps one duration in the nested content, instruction and video structure that formatPlayTime
 * looks through, with an empty first field.
 */
fun createPlayTimeSegment(
    durationMs: Int,
) = PlayTimeLabelFragment.Content(
    "",
    onInstruction = PlayTimeLabelFragment.OnInstruction(
        video = PlayTimeLabelFragment.Video(
            durationMs = durationMs,
        ),
    ),
)
