/*
 * Adds one card to a lazy list that shows a title, a divider, a description and then one
 * LessonSessionReport per entry in the fragment's lessonSessionReports. The caller's LazyListScope
 * receives the item, so this runs while a lazy list builds its content and is not itself
 * composable. All shapes, colors, spacing and text styles come from design-system tokens.
 */
package app.dalrerio

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.elementary.report.ElementaryDeletedContentReportFragment as CourseCardMissionCardsFragment
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Call this only from a LazyColumn or LazyRow content lambda, since it needs a LazyListScope. The
 * given modifier goes to the Card alone, and each call adds exactly one list item.
 */
internal fun dalreRio(
    modifier: Modifier,
    scope: LazyListScope,
    fragment: CourseCardMissionCardsFragment
) {
    // The item has no key or content type, so the list tracks it by position only.
    scope.item {
        // The card stretches to the full list width and takes its radius, fill, shadow and outline
        // from tokens.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = Radius.SIZE_6.radius,
            colors = CardDefaults.cardColors(
                containerColor = InfoColors.containerColor(),
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = Shadow.SIZE_1.elevation,
            ),
            border = BorderStroke(
                width = Border.size1,
                color = TextColors.border()
            )
        ) {
            // Bottom padding is 8 rather than 16 because the description adds its own vertical
            // padding of 8. With no reports, the space under the description is 8 + 8 = 16,
            // matching the other sides.
            Column(
                modifier = Modifier
                    .padding(
                        start = Spacing.SIZE_16.size,
                        top = Spacing.SIZE_16.size,
                        end = Spacing.SIZE_16.size,
                        bottom = Spacing.SIZE_8.size
                    ),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(ResourceIds.deletedContentTitle),
                    style = TypographyTokens.titleStyle().copy(
                        color = ChipColors.textColor(),
                    ),
                )
                // The top padding of 8 keeps the divider off the title. The description's padding
                // gives the same 8 below it.
                Border.Solid.size1(
                    modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                    color = TextColors.border()
                )
                // Copying the label style keeps its font settings and only swaps the color, the
                // same as for the title.
                Text(
                    text = stringResource(ResourceIds.deletedContentDescription),
                    modifier = Modifier.padding(vertical = Spacing.SIZE_8.size),
                    style = ContentColorTokens.labelStyle().copy(
                        color = ChipColors.textColor(),
                    ),
                )
                // Each session report becomes one LessonSessionReport card inside this
                // Column, in list order; an empty list leaves only the title, rule and
                // description.
                fragment.lessonSessionReports.forEach { cards ->
                    LessonSessionReport(cards.elementaryLessonSessionReportFragment)
                }
            }
        }
    }
}
