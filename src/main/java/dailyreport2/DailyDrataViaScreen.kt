/*
 * Adds the rows of a daily report page to a lazy list, and adds nothing when the view state has no
 * elementary daily content. Otherwise a date pager always comes first. If the stats count is zero,
 * only a summary message follows. If not, the stats block follows, then either an empty-state
 * message or a header with cards built from each course report.
 */
package dailyreport2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import util.dateformat.DateFormatter
import pagination.PaginationController
import daily.ElementaryDailyStats
import schoolbook.repository.DrataViaViewModel
import app.dalrerio.courseCard as CourseCard
import app.dalrerio.dalreRio as DalreRio

fun dailyDrataViaScreen(
    viewState: DrataViaViewModel.ViewState,
    scope: LazyListScope,
    onTodayClicked: () -> Unit,
    onPreviousDayClicked: () -> Unit,
    onNextDayClicked: () -> Unit,
) {
    // Returning here leaves the list without even the pager, since nothing has been added to scope
    // yet.
    val dailyDrataVia = viewState.drataViaScreenContent?.elementaryDailyDrataVia ?: return

    scope.item {
        PaginationController(
            modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size),
            selectedDate = DateFormatter.formatDate(viewState.selectedDate),
            latestButtonLabel = stringResource(R.string.top_calendar_today),
            latestEnabled = DateFormatter.isToday(viewState.selectedDate),
            showBackButton = true,
            showForwardButton = !DateFormatter.isToday(viewState.selectedDate),
            onLatestButtonClicked = onTodayClicked,
            onBackButtonClicked = onPreviousDayClicked,
            onForwardButtonClicked = onNextDayClicked,
        )
    }

    // A zero stats count ends the list after the summary text, so course reports are never shown
    // in that case, even if some exist.
    if (dailyDrataVia.elementaryDailyStatsFragment.count == 0) {
        scope.item(content = DailyReportSingletons.summaryHeader)
        return
    }

    scope.item {
        ElementaryDailyStats(
            fragment = dailyDrataVia.elementaryDailyStatsFragment,
            modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size),
        )
    }


    // Stats are already shown at this point, and with no course reports the empty-state message
    // takes the place of the header.
    if (dailyDrataVia.courseReports.isEmpty()) {
        scope.item(content = DailyReportSingletons.emptyState)
        return
    }

    scope.item(content = DailyReportSingletons.dateHeader)

    // Each report may add a course card, a deleted-content card, both, or neither, depending on
    // which of its two fields is non-null. Both builders are given the list scope rather than
    // being wrapped in an item here.
    dailyDrataVia.courseReports.forEach { report ->
        val content = report.elementaryTopLevelContentReport

        content.onElementaryCourseReport?.let {
            CourseCard(
                scope = scope,
                fragment = it.elementaryCourseReportFragment,
                modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size),
            )
        }
        content.onElementaryDeletedContentReport?.let {
            DalreRio(
                modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size),
                scope = scope,
                fragment = it.elementaryDeletedContentReportFragment,
            )
        }
    }
}
