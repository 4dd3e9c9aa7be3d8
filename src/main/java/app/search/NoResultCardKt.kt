/*
 * Draws a full-width card with the no-result title, the no-result description and a small button
 * with an info icon that calls back for the FAQ. The composable holds no state, and its only
 * interaction is onFaqClicked, which the caller supplies; everything else comes from design tokens
 * and string resources.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
fun NoResultCard(
    modifier: Modifier = Modifier,
    onFaqClicked: () -> Unit,
) {
    // The info container color is set both as a background modifier and as the card's
    // containerColor, and the card's corners use the SIZE_6 radius.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .background(InfoColors.containerColor),
        shape = Radius.SIZE_6.radius,
        colors = CardDefaults.cardColors(
            containerColor = InfoColors.containerColor,
        )
    ) {
        // Inner padding is SIZE_16 on every side, and spacedBy puts SIZE_8 between each pair of
        // the three children, so none of them sets its own vertical padding.
        Column(
            modifier = Modifier.padding(Spacing.SIZE_16.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
        ) {
            Text(
                text = stringResource(ResourceIds.noResultTitle),
                style = TypographyTokens
                    .labelStyle
                    .copy(color = ChipColors.secondaryColor),
            )
            Text(
                text = stringResource(ResourceIds.noResultDescription),
                style = ContentColorTokens
                    .captionStyle
                    .copy(color = ChipColors.secondaryColor),
            )
            // onFaqClicked is handed to the button as is, with no wrapping or extra logic.
            PrimaryTextButton.SideTextButtons.small(
                text = stringResource(ResourceIds.faqButtonLabel),
                icon = JuniorHighIcon.info_filled,
                onClick = onFaqClicked,
            )
        }
    }
}
