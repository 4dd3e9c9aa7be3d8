/*
 * Renders one start-mission card for a confirmation dialog. It picks between a filled card built
 * from the mission's lesson and topic, and a placeholder card when there is no mission. Both cards
 * are drawn by one private template. That template stacks a centered title, a caller-supplied
 * content slot (a thumbnail), an optional note and a description in a fixed-width column. The
 * colors come from StartMissionItemColors: Highlighted or Default for a real mission, Placeholder
 * otherwise.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import startmission.ChangeStartMissionConfirmDialogFragment
import strings.DialogStrings

@Composable
fun StartMissionItemConfirm(
    mission: ChangeStartMissionConfirmDialogFragment?,
    subjectCode: ElementarySubjectCode,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) {
    // A null mission gets the placeholder card. Any other mission goes to the default card, along
    // with the highlight flag.
    when (mission) {
        null -> StartMissionItemConfirmPlaceholder(subjectCode, modifier)
        else -> StartMissionItemConfirmDefault(mission, subjectCode, highlighted, modifier)
    }
}

@Composable
private fun StartMissionItemConfirmDefault(
    mission: ChangeStartMissionConfirmDialogFragment,
    subjectCode: ElementarySubjectCode,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    // If the mission lacks a lesson or a topic, nothing is emitted. Such a card renders empty
    // rather than falling back to the placeholder.
    val lesson = mission.lesson ?: return
    val topic = mission.elementaryTopic ?: return
    // The title combines the grade's short label with the mission name. The topic name becomes the
    // description and the lesson name becomes the note.
    StartMissionItemConfirmTemplate(
        title = stringResource(
            DialogStrings.startMissionConfirmTitle,
            mission.grade.shortLabelForParent,
            mission.name,
        ),
        description = topic.name,
        content = {
            StartMissionThumbnail(lesson.thumbnailUrl, subjectCode)
        },
        colors = if (highlighted) StartMissionItemColors.Highlighted else StartMissionItemColors.Default,
        modifier = modifier,
        note = lesson.name,
    )
}

@Composable
private fun StartMissionItemConfirmPlaceholder(
    subjectCode: ElementarySubjectCode,
    modifier: Modifier = Modifier,
) {
    // No note is passed here, so the placeholder card omits the note row.
    StartMissionItemConfirmTemplate(
        title = stringResource(DialogStrings.startMissionPlaceholderTitle),
        description = stringResource(DialogStrings.startMissionPlaceholderDescription),
        content = {
            StartMissionThumbnailPlaceholder(subjectCode)
        },
        colors = StartMissionItemColors.Placeholder,
        modifier = modifier,
    )
}

@Composable
private fun StartMissionItemConfirmTemplate(
    title: String,
    description: String,
    content: @Composable () -> Unit,
    colors: StartMissionItemColors,
    modifier: Modifier = Modifier,
    note: String? = null,
) {
    // The 208dp width is appended after the caller's modifier. Every card therefore gets the same
    // width, and children are centered horizontally.
    Column(
        modifier = modifier
            .width(208.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title spans the full column width so its centered alignment takes effect.
        Text(
            text = title,
            style = ElementaryBoldTextStyle.boldSize16.copy(
                color = colors.topNote,
                textAlign = TextAlign.Center,
                lineHeight = 1.5.em,
            ),
            modifier = Modifier
                .fillMaxWidth(),
        )

        Spacer(Modifier.height(SpacingTokens.space16))

        // The content slot sits between two 16-unit spacers, which keep the thumbnail evenly
        // separated from the title and the text below.
        content()

        Spacer(Modifier.height(SpacingTokens.space16))

        // The note appears only when one was given. It uses the highlighted top color and is cut
        // to two lines with an ellipsis.
        if (note != null) {
            Text(
                text = note,
                style = ElementaryBoldTextStyle.boldSize16.copy(
                    color = colors.topNoteHighlighted,
                    lineHeight = 1.5.em,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }

        // The description is always drawn in the larger 20-size style, 4 units below whatever
        // precedes it. Long text is ellipsized after two lines.
        Text(
            text = description,
            style = ElementaryBoldTextStyle.boldSize20.copy(
                color = colors.description,
                lineHeight = 1.7.em,
            ),
            modifier = Modifier
                .padding(top = SpacingTokens.space4),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
