/*
 * Renders one achievement badge as a card with its image on top, then its bold name and its
 * regular description, stacked in a column on a swatch95 surface. Every value comes straight from
 * the badge fragment and nothing is remembered, so a new fragment redraws the whole card.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import coil.compose.AsyncImage
import achievement.fragment.AchievementBadgeSeriesFragment.AchievementBadgeItemFragment as AchievementBadgeModel
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette.swatch95

@Composable
fun AchievementBadgeItem(
    fragment: AchievementBadgeModel,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the outer Surface, so any size or padding that a list sets
    // applies to the whole card background, not just the inner column.
    Surface(
        modifier = modifier,
        color = swatch95
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.space12),
            horizontalAlignment = Alignment.Start,
        ) {
            // The image spans the card width. Its null contentDescription makes accessibility
            // services skip it, leaving the name text to carry the meaning.
            AsyncImage(
                model = fragment.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            // A lineHeight of 1.5.em scales with the style's font size: at 20sp, each line is 30sp
            // tall.
            Text(
                text = fragment.name,
                style = ElementaryBoldTextStyle.BoldSize20.copy(
                    color = ElementaryColorPalette.swatch11,
                    textAlign = TextAlign.Center,
                    lineHeight = 1.5.em
                )
            )
            Text(
                text = fragment.description,
                style = ElementaryRegularTextStyle.RegularSize16.copy(
                    color = ElementaryColorPalette.swatch9,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
