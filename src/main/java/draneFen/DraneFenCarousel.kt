/*
 * Renders one lesson section as a title, a subtitle and a horizontally scrolling row of lesson
 * cards. The title is capped at two lines and the subtitle has no line limit. Each lesson becomes
 * its own lazy item, in list order. A card click reports its topic code and lesson code, and the
 * carousel adds the lesson's position before calling onClickLesson.
 */
package draneFen

import androidx.compose.material3.Text as b
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.apollo.adapters.LessonGroup as DraneFenSection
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
        b(
            fragment.mainLabel,
            style = TypographyTokens.title.copy(color = ChipColors.titleColor),
            maxLines = 2
        )
        // The subtitle's 4 bottom padding plus the row's 16 top padding puts 20 between the
        // subtitle and the cards.
        b(
            fragment.subLabel,
            style = TypographyTokens.subtitle.copy(color = ChipColors.subtitleColor),
            modifier = Modifier.padding(bottom = Spacing.SIZE_4.size)
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.SIZE_16.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size)
        ) {
            // One flag for the whole row, so cards stay aligned; the curation document selects no
            // badge for any lesson, so no card is widened for one.
            val showBadge = false
            // The index is the lesson's position in fragment.lessons, so tapping the third card
            // reports 2 along with its codes.
            fragment.lessons.forEachIndexed { index, lesson ->
                item {
                    // The card's two-argument click callback is widened here with the index, so
                    // the card itself never sees its position.
                    DraneFenCard(
                        lesson.lessonFragment,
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
