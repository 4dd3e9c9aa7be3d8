/*
 * Renders a lesson thumbnail as a rounded, shadowed card that is outlined only when `bordered` is
 * true, and hands the image, tint and icon layers to drawThumbnail at lesson size. The subject
 * code chooses the placeholder colors, while the state supplies the tint color and the icon.
 */
package app.ui.thumbnail

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.shadowWithVariable
import app.elementary.ui.subjectTokens
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import jp.ellanix.tara.elementary.common.ui.designSystem.components.LessonThumbnailState
import jp.ellanix.tara.elementary.common.ui.designSystem.components.ThumbnailSize

@Composable
internal fun drawLessonThumbnail(
    imageUrl: String,
    subjectCode: ElementarySubjectCode,
    state: LessonThumbnailState,
    bordered: Boolean,
    modifier: Modifier = Modifier,
) {
    // The shadow uses the same radiusXl as the card shape, so its outline follows the rounded
    // corners; the caller's modifier is applied before the shadow.
    Card(
        modifier = modifier
            .shadowWithVariable(ShadowTokens.small, shape = RadiusTokens.radiusXl),
        shape = RadiusTokens.roundedCornerShape(r = RadiusTokens.radiusXl),
        border = if (bordered) {
            BorderStroke(
                width = StrokeTokens.thick,
                color = ElementaryColorPalette.swatch28,
            )
        } else {
            // A null border makes the Card draw no outline at all.
            null
        },
    ) {
        // The size is always ThumbnailSize.Lesson here, so callers cannot change the icon scale
        // through this function.
        drawThumbnail(
            imageUrl = imageUrl,
            colorSource = state.colorSource,
            placeholderColors = subjectCode.subjectTokens().placeholderColors,
            icon = state.icon,
            size = ThumbnailSize.Lesson,
        )
    }
}
