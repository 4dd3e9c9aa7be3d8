/*
 * Holds three fixed lambdas that the daily report screen passes as lazy-list item content. These
 * are a summary message for when the stats count is zero, an empty-state message for when there
 * are no course reports, and a header placed above the course cards. Because they are vals of an
 * object, the same lambda instance is handed over every time the screen runs.
 */
package dailyreport2

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import c1.j_2
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

// Item contents of the daily study report list that capture nothing.
object DailyReportSingletons {
    /**
     * Uses the same full-width layout, 64 vertical padding and title style as emptyState; only the
     * string differs.
     */
    val summaryHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.before_daily_report_summary),
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_64.size),
            style = TypographyTokens.title().copy(color = ChipColors.default(), textAlign = j_2.b.a())
        )
    }

    val emptyState: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.daily_study_report_empty_state_message),
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_64.size),
            style = TypographyTokens.title().copy(color = ChipColors.default(), textAlign = j_2.b.a())
        )
    }

    /**
     * Unlike the two messages, this header is not full width and uses the heading style in the
     * primary color; the trailing spacer adds an 8-size gap before the first card.
     */
    val dateHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.daily_report_course_detail_list_header),
            modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_24.size, end = Spacing.SIZE_16.size),
            style = TypographyTokens.heading().copy(color = ChipColors.primary())
        )
        Spacer(modifier = Modifier.height(Spacing.SIZE_8.size))
    }
}
