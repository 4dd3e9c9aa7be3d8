/*
 * Shows the week's completed lesson count as a single statistic inside a bordered, elevated card
 * that fills the available width. The card holds one centered column: a row with a lesson icon and
 * a label, and below it the count in large number typography. Colors, border, radius, shadow and
 * spacing all come from design-system tokens. The only value read from the fragment is
 * completedLessonCount.
 */
package dratavia.weekly

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.elementary.report.ElementaryWeeklyStatsFragment
import app.resources.R
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.BorderWidth as BorderWidths
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography

/**
 * The modifier lets the caller add outer spacing. weeklyDrataViaScreen passes 16 padding at the
 * start and end and 8 at the top.
 */
@Composable
fun WeeklyStats(
    weeklyStatsFragment: ElementaryWeeklyStatsFragment,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first and fillMaxWidth after it, so outer padding is laid
    // out before the card takes the remaining width.
    Card(
        shape = Radius.SIZE_6.radius,
        colors = CardDefaults.cardColors(
            containerColor = InfoColors.surface(),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = Shadow.SIZE_1.elevation,
        ),
        border = BorderStroke(
            width = BorderWidths.card(),
            color = BorderColors.card(),
        ),
        modifier = modifier.fillMaxWidth(),
    ) {
        // The inner column also fills the width, so the center alignment centers the icon row and
        // the count across the whole card and not just their own width.
        Column(
            modifier = Modifier
                .padding(Spacing.SIZE_16.size)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content description is null, which marks the icon as decorative. The label
                // text next to it carries the meaning.
                Icon(
                    painter = iconPainter(JuniorHighIcon.lesson_filled),
                    contentDescription = null,
                    tint = ColorPalette.iconTint(),
                    modifier = Modifier.size(Iconography.Sizing.SIZE_16.size),
                )
                Text(
                    text = stringResource(R.string.study_reports_manis_lesson_rate_title_text),
                    modifier = Modifier.padding(
                        start = Spacing.SIZE_8.size,
                    ),
                    style = TypographyTokens.label()
                        .copy(color = TextColors.secondary()),
                )
            }
            // The count goes through toString with no locale or digit grouping added here, so a
            // value of 1200 is shown as 1200. The 8 top padding separates it from the label row.
            Text(
                text = weeklyStatsFragment.completedLessonCount
                    .toString(),
                modifier = Modifier.padding(
                    top = Spacing.SIZE_8.size,
                ),
                style = NumbersTypography.large()
                    .copy(color = TextColors.primary()),
            )
        }
    }
}
