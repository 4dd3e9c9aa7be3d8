/*
 * Renders a bordered, rounded settings card built from a progress fragment, with an edit button
 * beside it. StartMissionCard reads the fragment's pointer and picks one of two setups for the
 * private template. If lessons remain, the card shows the topic, the lesson name, the lesson
 * thumbnail and an enabled button. Once every lesson is learned, it shows a fixed string title, a
 * placeholder thumbnail and a disabled button. The template lays out the thumbnail slot, a text
 * column and the button in one row.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.elementary.widgets.MainButton
import app.elementary.widgets.WidthSpec
import apollo.adapter.lesson.Progress as StartMissionModel
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import res.RStrings

/**
 * The branch depends only on learnedAllLessons. The subject code goes to both thumbnail variants,
 * and both are fixed at 130dp wide so the row layout matches in either state.
 */
@Composable
fun StartMissionCard(
    fragment: StartMissionModel,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // In this state the subtitle is the topic name and the title is the lesson name, drawn in
    // swatch11.
    if (!fragment.pointer.learnedAllLessons) {
        StartMissionCardTemplate(
            title = fragment.pointer.lesson.name,
            color = ElementaryColorPalette.swatch11,
            modifier = modifier,
            onEditClick = onEditClick,
            content = {
                StartMissionThumbnail(
                    thumbnailUrl = fragment.pointer.lesson.thumbnailUrl,
                    subjectCode = fragment.subject.code,
                    modifier = Modifier.width(130.dp),
                )
            },
            subtitle = fragment.pointer.topic.name,
        )
    } else {
        // Passing null for onEditClick disables the template's button. With no subtitle passed,
        // the column holds only the fixed title, drawn in swatch7.
        StartMissionCardTemplate(
            title = stringResource(RStrings.startMissionCardEmptyTitle),
            color = ElementaryColorPalette.swatch7,
            modifier = modifier,
            onEditClick = null,
            content = {
                StartMissionThumbnailPlaceholder(
                    subjectCode = fragment.subject.code,
                    modifier = Modifier.width(130.dp),
                )
            },
        )
    }
}

/**
 * A null subtitle skips its Text entirely. A null onEditClick still draws the button but disables
 * it. The caller's modifier reaches only the outer Surface.
 */
@Composable
private fun StartMissionCardTemplate(
    title: String,
    color: Color,
    onEditClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    subtitle: String? = null,
) {
    Surface(
        modifier = modifier,
        shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusXl),
        color = ElementaryColorPalette.surface,
        border = BorderStroke(StrokeTokens.thin, ElementaryColorPalette.swatch6),
    ) {
        // heightIn sets a minimum height of 86dp, so a one-line title does not collapse the card
        // below that. Taller text can still grow it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.space40, SpacingTokens.space20)
                .heightIn(min = 86.dp),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space24),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slot is drawn first, so the thumbnail always sits at the row's start.
            content()
            // weight(1f) gives the text column whatever width the thumbnail and button leave. Long
            // names then ellipsize after two lines instead of pushing the button out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
                horizontalAlignment = Alignment.Start,
            ) {
                subtitle?.let {
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ElementaryBoldTextStyle.boldSize20.copy(
                            color = ElementaryColorPalette.swatch9,
                        ),
                    )
                }
                // The title uses the color chosen by StartMissionCard and a 1.7em line height. The
                // subtitle keeps a fixed swatch9 color.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ElementaryBoldTextStyle.boldSize24.copy(
                        color = color,
                        lineHeight = 1.7.em,
                    ),
                )
            }
            // The onClick lambda invokes onEditClick with a null-safe call, so it does nothing
            // when no handler was given. Separately, enabled is false in that case.
            MainButton(
                text = stringResource(RStrings.startMissionCardEditButtonTitle),
                onClick = { onEditClick?.invoke() },
                size = MainButton.Size.Medium,
                style = MainButton.Style.Outlined,
                enabled = onEditClick != null,
                widthSpec = WidthSpec.Hug,
            )
        }
    }
}
