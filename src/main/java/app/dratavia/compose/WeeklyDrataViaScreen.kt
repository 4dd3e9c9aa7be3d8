/*
 * Adds the items of one weekly study report to a LazyListScope, and adds nothing when the view
 * state has no weekly report. A pagination item always comes first. After it comes either a
 * no-usage message, or a usage card, a stats item and the course section. The pager's button
 * visibility and enablement follow DateFormatter.isInDateRange for the report's dateFrom and
 * dateTo. Click callbacks are passed through unchanged, and every item is appended in call order,
 * so the order of the scope calls here is the order on screen.
 */
package app.dratavia.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.dratavia.compose.WeeklyDrataViaSingletons
import app.dratavia.compose.WeeklyStats
import norveVia.addCourseCard as CourseCard
import norveVia.dalreRio as DalreRio
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.ui.design_component.component.card.WeeklyUsage as WeeklyUsageCard
import pagination.PaginationController
import dratavia.DrataViaViewModel
import util.dateformat.DateFormatter

/**
 * Only adds items to scope and holds no state; width does nothing except choose between the phone
 * and tablet usage cards.
 */
fun WeeklyDrataViaScreen(viewState: DrataViaViewModel.ViewState, scope: LazyListScope, width: WindowWidthSizeClass, onThisWeekClicked: () -> Unit, onPreviousWeekClicked: () -> Unit, onNextWeekClicked: () -> Unit, onClickRestudyLesson: (String, String) -> Unit) {
    val weeklyDrataVia = viewState.drataViaScreenContent?.weeklyReport
    if (weeklyDrataVia != null) {
        // Computed once and used twice: when true, the forward button is hidden and the latest
        // button is enabled; when false, the forward button shows and latest is disabled.
        val isInDateRange = DateFormatter.isInDateRange(weeklyDrataVia.dateFrom, weeklyDrataVia.dateTo)
        scope.item {
            PaginationController(
                modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size),
                selectedDate = DateFormatter.formatDateRange(weeklyDrataVia.dateFrom, weeklyDrataVia.dateTo),
                latestButtonLabel = stringResource(id = R.string.weekly_study_report_pagination_label),
                showBackButton = true,
                showForwardButton = !isInDateRange,
                latestEnabled = isInDateRange,
                onLatestButtonClicked = onThisWeekClicked,
                onBackButtonClicked = onPreviousWeekClicked,
                onForwardButtonClicked = onNextWeekClicked,
            )
        }
        val weeklyUsage = weeklyDrataVia.weeklyUsage.weeklyUsageFragment
        // When this is true, the week ends after the pager and lambda1's message, so no usage
        // card, stats or course section is added.
        if (DateFormatter.hasNoWeeklyUsage(weeklyUsage)) {
            scope.item(content = WeeklyDrataViaSingletons.lambda1)
        } else {
            scope.item {
                // Compact widths get the shorter card variant
                if (width <= WindowWidthSizeClass.Compact) {
                    // Compact is the smallest width class, so this branch runs only for Compact,
                    // and Medium and Expanded fall through to the 160.dp tablet card.
                    WeeklyUsageCard.Phone(
                        weeklyDrataVia.weeklyUsage.weeklyUsageFragment,
                        Modifier
                            .padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size)
                            .fillMaxWidth()
                            .height(120.dp)
                    )
                } else {
                    WeeklyUsageCard.Tablet(
                        weeklyDrataVia.weeklyUsage.weeklyUsageFragment,
                        Modifier
                            .padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size)
                            .fillMaxWidth()
                            .height(160.dp)
                    )
                }
            }
            // Stats sit in their own item after the usage card, with the same 16/8/16 padding
            // tokens.
            scope.item {
                val modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size)
                WeeklyStats(
                    modifier,
                    weeklyDrataVia.weeklyStatsFragment
                )
            }
            val courseReports = weeklyDrataVia.courseReports
            // A non-empty list gets the lambda3 heading followed by the entries for each report,
            // and an empty list gets the lambda2 message instead.
            if (!courseReports.isEmpty()) {
                scope.item(content = WeeklyDrataViaSingletons.lambda3)
                // Keeps the list's order. Each report's two fragment fields are checked
                // separately, so a report with neither set adds nothing, and one with both set
                // adds a course card followed by a deleted-content entry.
                val iterator = courseReports.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val courseReport = next.topLevelContentReport.onCourseReport
                    if (courseReport != null) {
                        val modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size)
                        // CourseCard and DalreRio take the scope and add their own
                        // items, so they are not wrapped in scope.item here.
                        CourseCard(
                            modifier,
                            scope,
                            courseReport.courseReportFragment,
                            onClickRestudyLesson
                        )
                    }
                    val deletedContentReport = next.topLevelContentReport.onDeletedContentReport
                    if (deletedContentReport != null) {
                        val modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size)
                        DalreRio(
                            modifier,
                            scope,
                            deletedContentReport.deletedContentReportFragment
                        )
                    }
                }
            } else {
                scope.item(content = WeeklyDrataViaSingletons.lambda2)
            }
        }
    }
}
