/*
 * Shows one topic as a clickable card row with a thumbnail, the topic name and a lesson progress
 * indicator, all read from an ElementaryTopicCard fragment. The highlighted flag picks the card's
 * background and content colours. A locked topic overrides the name colour and puts the thumbnail
 * in its locked state, whatever its progress. The private thumbnailState extension turns the
 * fragment's lock flag and progress status into the thumbnail's state. The mastered status also
 * turns on the progress indicator's animation.
 */
package jp.ellanix.tara.elementary.feature.topicList.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import topiccard.ElementaryTopicCardFragment as ElementaryTopicCard
import app.ui.thumbnail.TopicThumbnail
import app.progress.ProgressIndicator
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.designSystem.components.TopicThumbnailState

@Composable
internal fun TopicCard(
    fragment: ElementaryTopicCard,
    subjectCode: ElementarySubjectCode,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) {
    // The default card is white, and highlighting swaps it for the palette's highlighted
    // background.
    val backgroundColor = if (highlighted) {
        ElementaryColorPalette.cardHighlightedBackground
    } else {
        Color.White
    }
    // This becomes the card's content colour and the name's colour, unless the topic is locked.
    val contentColor = if (highlighted) {
        ElementaryColorPalette.cardHighlightedContent
    } else {
        ElementaryColorPalette.textDefault
    }
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RadiusTokens.roundedCornerShape(RadiusTokens.rMedium),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor,
            contentColor = contentColor,
        ),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = SpacingTokens.space24, vertical = SpacingTokens.space20),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TopicThumbnail(
                imageUrl = fragment.thumbnailUrl,
                state = fragment.thumbnailState,
                subjectCode = subjectCode,
                modifier = Modifier.width(130.dp),
            )

            // weight(1f) gives the name whatever width is left after the fixed 130dp thumbnail and
            // the indicator. maxLines caps it at two lines.
            Text(
                text = fragment.name,
                style = ElementaryBoldTextStyle.boldSize16.copy(
                    color = if (fragment.isLocked) ElementaryColorPalette.textLocked else contentColor,
                    lineHeight = 1.7.em,
                ),
                maxLines = 2,
                modifier = Modifier.weight(1f),
            )

            // The arguments are positional: done count, topic code, total count, then the unit
            // label. Only the mastered status animates. A completed topic with 5 of 5 lessons
            // shows a static indicator.
            ProgressIndicator(
                fragment.progress.progressCount,
                fragment.code,
                fragment.progress.totalCount,
                "レッスン",
                animate = fragment.progress.status == TopicProgressStatus.mastered,
            )
        }
    }
}

/**
 * The lock check runs first, so a locked topic shows Locked even if its status is mastered.
 */
private val ElementaryTopicCard.thumbnailState: TopicThumbnailState
    get() = when {
        isLocked -> TopicThumbnailState.Locked
        else -> when (progress.status) {
            TopicProgressStatus.completed -> TopicThumbnailState.Complete
            TopicProgressStatus.in_progress -> TopicThumbnailState.InProgress
            TopicProgressStatus.mastered -> TopicThumbnailState.Mastered
            TopicProgressStatus.not_started -> TopicThumbnailState.NotStarted
            // Statuses the client schema does not know fall back to NotStarted, so such topics
            // look untouched instead of failing.
            TopicProgressStatus.UNKNOWN__ -> TopicThumbnailState.NotStarted
        }
    }
