/*
 * Draws a full-width review-mission label in two sizes that share one layout: centered text on a
 * translucent success-colored band with vertical padding. The sizes differ only in their string
 * resource and typography token.
 */
package ui.designcomponent.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SuccessColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
internal fun ReviewMissionLabelMedium(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, and background is set before padding, so the
    // band also covers the padded area.
    val newModifier = modifier
        .fillMaxWidth()
        .background(SuccessColors.main.copy(alpha = 0.8f))
        .padding(vertical = Spacing.SIZE_4.size)
    U.b(
        stringResource(ResourceIds.shared_tara_review_mission_label_for_s_size),
        newModifier,
        textAlign = TextAlign.Center,
        style = TypographyTokens.labelMedium.copy(
            color = ChipColors.content
        )
    )
}

@Composable
internal fun ReviewMissionLabelLarge(modifier: Modifier = Modifier) {
    val newModifier = modifier
        .fillMaxWidth()
        .background(SuccessColors.main.copy(alpha = 0.8f))
        .padding(vertical = Spacing.SIZE_4.size)
    U.b(
        stringResource(ResourceIds.shared_tara_review_mission_label_for_m_l_size),
        newModifier,
        textAlign = TextAlign.Center,
        style = TypographyTokens.labelLarge.copy(
            color = ChipColors.content
        )
    )
}
