/*
 * Shows a card for the chosen start mission, or a prompt to pick a lesson when none is chosen. The
 * public entry point checks whether the fragment is present. If it is, the default card shows the
 * lesson name, topic name and lesson thumbnail in green. If it is null, a placeholder shows a
 * localized prompt and a thumbnail placeholder in grey. Both paths build one shared template that
 * stacks the thumbnail, an optional subtitle and the title inside a rounded surface.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import startmission.SelectedStartMissionFragment
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import strings.DialogStrings

@Composable
fun SelectedStartMission(
    value: SelectedStartMissionFragment?,
    subjectCode: ElementarySubjectCode,
    modifier: Modifier = Modifier
) = value?.let {
    // The let block returns Unit, which is non-null, so the run branch below runs only when value
    // itself is null.
    SelectedStartMissionDefault(
        value = it,
        subjectCode = subjectCode,
        modifier = modifier
    )
} ?: run {
    SelectedStartMissionPlaceholder(
        subjectCode = subjectCode,
        modifier = modifier
    )
}

@Composable
private fun SelectedStartMissionDefault(
    value: SelectedStartMissionFragment,
    subjectCode: ElementarySubjectCode,
    modifier: Modifier = Modifier
) {
    // A present fragment with a null topic or lesson draws nothing at all, because the null check
    // above only tested the fragment itself.
    val elementaryTopic = value.elementaryTopic ?: return
    val lesson = value.lesson ?: return
    SelectedStartMissionTemplate(
        title = lesson.name,
        color = ElementaryColorPalette.Green12,
        content = {
            StartMissionThumbnail(
                thumbnailUrl = lesson.thumbnailUrl,
                subjectCode = subjectCode
            )
        },
        modifier = modifier,
        subtitle = elementaryTopic.name
    )
}

@Composable
private fun SelectedStartMissionPlaceholder(
    subjectCode: ElementarySubjectCode,
    modifier: Modifier = Modifier
) = SelectedStartMissionTemplate(
    title = stringResource(DialogStrings.selectLesson),
    color = ElementaryColorPalette.Grey70,
    content = {
        StartMissionThumbnailPlaceholder(subjectCode)
    },
    modifier = modifier
)

/**
 * The color argument becomes the surface's contentColor, so it tints both texts, while the card
 * background stays Grey24 in every case.
 */
@Composable
private fun SelectedStartMissionTemplate(
    title: String,
    color: Color,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) = Surface(
    modifier = modifier,
    shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusXl),
    color = ElementaryColorPalette.Grey24,
    contentColor = color
) {
    Column(
        modifier = Modifier.padding(SpacingTokens.space24)
    ) {
        content()
        Spacer(modifier = Modifier.height(SpacingTokens.space16))
        // Only the default card passes a subtitle, so the placeholder shows just the spacer and
        // then the title.
        subtitle?.also {
            Text(
                text = it,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ElementaryBoldTextStyle.boldSize16.copy(lineHeight = 1.5.em)
            )
        }
        // The title uses a larger style than the subtitle and sits below it, and both cut off
        // after two lines with an ellipsis.
        Text(
            modifier = Modifier.padding(top = SpacingTokens.space4),
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ElementaryBoldTextStyle.boldSize20.copy(lineHeight = 1.7.em)
        )
    }
}
