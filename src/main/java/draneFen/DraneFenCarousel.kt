package draneFen

import U.b
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.apollo.adapters.DraneFenSection
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import ui.draneFen.card.DraneFenCard

@Composable
fun DraneFenCarousel(
    fragment: DraneFenSection,
    onClickLesson: (String, String, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Title is capped at two lines; the subtitle has no limit.
        b(
            fragment.title,
            style = TypographyTokens.title.copy(color = ChipColors.titleColor),
            maxLines = 2
        )
        b(
            fragment.subtitle,
            style = TypographyTokens.subtitle.copy(color = ChipColors.subtitleColor),
            modifier = Modifier.padding(bottom = Spacing.SIZE_4.size)
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.SIZE_16.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size)
        ) {
            // Computed once for the whole row, so every card gets the same flag and cards stay
            // aligned even when only some carry a badge.
            val showBadge = fragment.items.any { it.card.badge != null }
            // Each lesson is its own item so the index passed to onClickLesson is the card's
            // position in fragment.items, starting at 0.
            fragment.items.forEachIndexed { index, lesson ->
                item {
                    DraneFenCard(
                        lesson.card,
                        showBadge,
                        { topicCode, lessonCode ->
                            onClickLesson(topicCode, lessonCode, index)
                        }
                    )
                }
            }
        }
    }
}
