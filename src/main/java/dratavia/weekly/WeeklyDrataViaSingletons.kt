/*
 * Holds the three text-only item contents that weeklyDrataViaScreen chooses between: the no-usage
 * message, the no-course-reports message and the course section heading. The two messages share
 * the same full-width, centered body style with 64 vertical padding and differ only in their
 * string resource. The heading uses the heading typography in the secondary color and is followed
 * by an 8 spacer.
 */
package dratavia.weekly

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Item contents that capture no per-report data, kept as single instances so every report reuses
 * the same lambdas instead of building new ones on each call to weeklyDrataViaScreen.
 */
internal object WeeklyDrataViaSingletons {
    /**
     * Used when the week has no usage. It replaces the chart, the stats card and the whole course
     * section, so it is the only item after the pagination header.
     */
    val firstItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.study_reports_week_no_data_description_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = Spacing.SIZE_64.size,
                    horizontal = Spacing.SIZE_16.size,
                ),
            style = TypographyTokens.body().copy(
                textAlign = TextAlign.Center,
                color = TextColors.primary(),
            ),
        )
    }

    /**
     * Used when there is usage but the course report list is empty. It takes the place of the
     * section heading and of every course entry.
     */
    val secondItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.study_reports_week_report_description_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = Spacing.SIZE_64.size,
                    horizontal = Spacing.SIZE_16.size,
                ),
            style = TypographyTokens.body().copy(
                textAlign = TextAlign.Center,
                color = TextColors.primary(),
            ),
        )
    }

    /**
     * Heading placed before the course entries. It has no fillMaxWidth and no centering, so it
     * stays start-aligned. Its Spacer adds 8 below the text, on top of the 8 top padding that each
     * following entry gets.
     */
    val thirdItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                start = Spacing.SIZE_16.size,
                end = Spacing.SIZE_16.size,
                top = Spacing.SIZE_24.size,
            ),
            text = stringResource(R.string.study_reports_manis_week_report_text),
            style = TypographyTokens.heading().copy(
                color = TextColors.secondary(),
            ),
        )
        Spacer(
            modifier = Modifier
                .height(Spacing.SIZE_8.size)
        )
    }
}
