/*
 * Wraps a topic thumbnail in a Material3 card clipped to the extra-large radius token. It forwards
 * the image URL, the colors from the thumbnail state and the subject's placeholder colors to
 * drawThumbnail at the topic size.
 */
package app.ui.thumbnail

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.elementary.ui.subjectTokens
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.ui.designSystem.components.ThumbnailSize
import jp.ellanix.tara.elementary.common.ui.designSystem.components.TopicThumbnailState

/**
 * Topic thumbnail inside a card with the extraLarge corner shape.
 */
@Composable
fun TopicThumbnail(
    imageUrl: String,
    subjectCode: ElementarySubjectCode,
    state: TopicThumbnailState,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = RadiusTokens.toShape(RadiusTokens.extraLarge),
    ) {
        // The state's background goes in as the color source and its foreground as the icon. The
        // placeholder colors are looked up from the subject code, so the same state gets different
        // placeholder colors per subject.
        drawThumbnail(
            imageUrl = imageUrl,
            colorSource = state.background,
            placeholderColors = subjectCode.subjectTokens().placeholderColors,
            icon = state.foreground,
            size = ThumbnailSize.Topic,
        )
    }
}
