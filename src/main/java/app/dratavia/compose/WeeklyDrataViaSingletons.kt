/*
 * Holds the three fixed item bodies the weekly report screen passes to scope.item: the no-usage
 * message, the no-course-reports message and the course section heading. The two messages share
 * full width, 16 horizontal and 64 vertical padding tokens and the centered message style, and
 * differ only in their string resource. The heading is left aligned, padded 16/24/16 and followed
 * by an 8 spacer inside the same item.
 */
package app.dratavia.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Storing the lambdas as object vals means each scope.item call reuses the same instance. They
 * read nothing from the report, so their output depends only on string resources and design
 * tokens.
 */
object WeeklyDrataViaSingletons {

    // Shown when the week has no study usage
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.weekly_study_report_no_usage),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_64.size),
            style = TypographyTokens.messageStyle.copy(color = ChipColors.messageColor, textAlign = TextAlign.Center)
        )
    }

    // Shown when the week has no course reports
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.weekly_study_report_no_course_reports),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_64.size),
            style = TypographyTokens.messageStyle.copy(color = ChipColors.messageColor, textAlign = TextAlign.Center)
        )
    }

    // Heading above the list of course reports
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.weekly_study_report_course_reports_title),
            modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_24.size, end = Spacing.SIZE_16.size),
            style = TypographyTokens.headingStyle.copy(color = ChipColors.headingColor)
        )
        Spacer(modifier = Modifier.height(Spacing.SIZE_8.size))
    }
}
