/*
 * Adds one bordered card item to a caller-supplied lazy list. The card holds the deleted_content
 * title and description strings, a thin divider, and one showLessonSessionReport entry per report.
 * dalreRio runs inside a lazy list's content builder, and the composable work happens only when
 * the item lambda is composed.
 */
package norveVia

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.BorderStroke
import app.elementary.report.LessonSessionReports
import app.resources.StringResources
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as LabelTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * The passed modifier reaches only the Card, because inner elements build fresh Modifiers; caller
 * padding or sizing therefore never leaks into the text.
 */
fun dalreRio(modifier: Modifier, scope: LazyListScope, fragment: LessonSessionReports) {
    scope.item {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = Radius.SIZE_6.shape,
            colors = CardDefaults.cardColors(containerColor = InfoColors.Background),
            border = BorderStroke(Border.width, TextColors.NormalVariant),
            elevation = CardDefaults.cardElevation(defaultElevation = Shadow.SIZE_1.elevation),
        ) {
            // Bottom inset is SIZE_8 while the other sides use SIZE_16. With an empty report list,
            // the description's own vertical SIZE_8 padding stacks on this inset and closes the
            // card.
            Column(
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    bottom = Spacing.SIZE_8.size,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // LabelTypographyTokens is an alias of the same TypographyTokens object used
                // below, so LABEL_1 and BODY_2 come from one token set.
                Text(
                    text = stringResource(StringResources.deleted_content_title),
                    style = LabelTypographyTokens.LABEL_1.copy(color = ContentColorTokens.Low),
                )
                Border.ThinSolid.apply(
                    modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                    color = TextColors.NormalVariant,
                )
                Text(
                    text = stringResource(StringResources.deleted_content_description),
                    style = TypographyTokens.BODY_2.copy(color = ContentColorTokens.Low),
                    modifier = Modifier.padding(vertical = Spacing.SIZE_8.size),
                )
                // Each report's fragment is rendered in list order. An empty list leaves the card
                // with only the title, divider and description.
                fragment.lessonSessionReports
                    .forEach { report -> showLessonSessionReport(report.lessonSessionReportFragment) }
            }
        }
    }
}
