/*
 * Draws a mission thumbnail from a URL, always in the not-started state, and a placeholder card
 * filled with the subject's placeholder colors.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.elementary.ui.subjectTokens
import app.ui.thumbnail.ThumbnailPlaceholder
import app.ui.thumbnail.TopicThumbnail
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.ui.designSystem.components.TopicThumbnailState

@Composable
fun StartMissionThumbnail(
    thumbnailUrl: String,
    subjectCode: ElementarySubjectCode,
    modifier: Modifier = Modifier
) {
    // The state is fixed at NotStarted, so callers cannot show progress through this wrapper.
    TopicThumbnail(
        thumbnailUrl,
        subjectCode,
        TopicThumbnailState.NotStarted,
        modifier
    )
}

@Composable
fun StartMissionThumbnailPlaceholder(
    subjectCode: ElementarySubjectCode,
    modifier: Modifier = Modifier
) {
    // An aspect ratio of 1.5 makes the height two thirds of the width, so a card 300 wide is 200
    // high.
    Card(
        modifier = modifier.aspectRatio(1.5f),
        shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusMd)
    ) {
        ThumbnailPlaceholder(
            colors = subjectCode.subjectTokens().placeholderColors,
            modifier = Modifier.fillMaxSize()
        )
    }
}
