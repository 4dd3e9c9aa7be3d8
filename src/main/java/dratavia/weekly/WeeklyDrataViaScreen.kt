/*
 * Appends the weekly report's rows to a lazy list in the order the rows appear on screen, and adds
 * nothing at all when the view state has no screen content or no query data. A pagination header
 * always comes first. After it there is either a single empty-state message, when the weekly usage
 * fragment shows no usage, or the usage chart, the stats card and a course section. The course
 * section shows a fallback message when the report list is empty. Otherwise it shows a heading and
 * then hands each report to courseCard or dalreRio, depending on which fragment that report
 * carries.
 */
package dratavia.weekly

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.dalrerio.courseCard
import app.dalrerio.dalreRio
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.ui.design_component.component.card.WeeklyUsage
import pagination.PaginationController
import schoolbook.repository.DrataViaViewModel
import util.dateformat.DateFormatter

fun weeklyDrataViaScreen(
    viewState: DrataViaViewModel.ViewState,
    scope: LazyListScope,
    onThisWeekClicked: () -> Unit,
    onPreviousWeekClicked: () -> Unit,
    onNextWeekClicked: () -> Unit,
) {
    // Both early returns happen before any scope.item call, so missing content or data leaves even
    // the pagination header out.
    val drataViaScreenContent = viewState.drataViaScreenContent ?: return
    val myElementaryWeeklyDrataViaQuery = drataViaScreenContent.data ?: return
    val myElementaryWeeklyDrataVia = myElementaryWeeklyDrataViaQuery.myElementaryWeeklyDrataVia

    // One flag sets two controls in opposite ways. When it is true, the latest button is enabled
    // and the forward button is hidden. When it is false, the latest button is disabled and the
    // forward button is shown.
    val isInDateRange = DateFormatter.isInDateRange(
        dateFrom = myElementaryWeeklyDrataVia.dateFrom,
        dateTo = myElementaryWeeklyDrataVia.dateTo,
    )

    scope.item {
        // The back button is shown in every case, so the previous-week callback can always be
        // reached. The three callbacks are passed through unchanged.
        PaginationController(
            modifier = Modifier
                .padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size,
                ),
            selectedDate = DateFormatter.formatDateRange(
                dateFrom = myElementaryWeeklyDrataVia.dateFrom,
                dateTo = myElementaryWeeklyDrataVia.dateTo
            ),
            latestButtonLabel = stringResource(R.string.study_reports_week_text),
            latestEnabled = isInDateRange,
            showBackButton = true,
            showForwardButton = !isInDateRange,
            onLatestButtonClicked = onThisWeekClicked,
            onBackButtonClicked = onPreviousWeekClicked,
            onForwardButtonClicked = onNextWeekClicked,
        )
    }

    // Without any usage this week only the empty-state message is shown.
    if (DateFormatter.hasNoWeeklyUsage(myElementaryWeeklyDrataViaQuery.weeklyUsage.weeklyUsageFragment)) {
        // The shared lambda is passed here instead of a new inline block, so this item gets the
        // same content instance on every call.
        scope.item(content = WeeklyDrataViaSingletons.firstItemLambda)
    } else {
        scope.item {
            // The chart has a fixed height of 160.dp and fills the width inside 16 horizontal
            // padding.
            WeeklyUsage.Tablet(
                myElementaryWeeklyDrataViaQuery.weeklyUsage.weeklyUsageFragment,
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_8.size,
                    end = Spacing.SIZE_16.size,
                ).fillMaxWidth().height(160.dp),
            )
        }

        // Stats come from the outer weekly object, while the usage chart above reads the query's
        // own weeklyUsage field.
        scope.item {
            WeeklyStats(
                weeklyStatsFragment = myElementaryWeeklyDrataVia.elementaryWeeklyStatsFragment,
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_8.size,
                    end = Spacing.SIZE_16.size,
                ),
            )
        }

        // An empty report list replaces the section heading with a descriptive message, so the
        // heading never appears above zero entries.
        if (myElementaryWeeklyDrataVia.courseReports.isEmpty()) {
            scope.item(content = WeeklyDrataViaSingletons.secondItemLambda)
        } else {
            scope.item(content = WeeklyDrataViaSingletons.thirdItemLambda)

            // Each report checks its two fragments separately. A report with only the course
            // fragment adds a course card, one with only the deleted fragment adds a dalreRio
            // entry, and one with neither adds nothing.
            for (courseReport in myElementaryWeeklyDrataVia.courseReports) {
                val courseReportItem = courseReport.elementaryTopLevelContentReport.onElementaryCourseReport
                    ?.elementaryCourseReportFragment
                if (courseReportItem != null) {
                    // courseCard receives the scope instead of being wrapped in scope.item, so it
                    // adds its own list item or items.
                    courseCard(
                        scope = scope,
                        fragment = courseReportItem,
                        modifier = Modifier.padding(
                            start = Spacing.SIZE_16.size,
                            top = Spacing.SIZE_8.size,
                            end = Spacing.SIZE_16.size,
                        ),
                    )
                }

                // This check does not depend on the course check above, so a report carrying both
                // fragments produces two entries in a row.
                val deletedItem = courseReport.elementaryTopLevelContentReport.onElementaryDeletedContentReport
                    ?.elementaryDeletedContentReportFragment
                if (deletedItem != null) {
                    // Like courseCard, this takes the scope as an argument.
                    dalreRio(
                        modifier = Modifier.padding(
                            start = Spacing.SIZE_16.size,
                            top = Spacing.SIZE_8.size,
                            end = Spacing.SIZE_16.size,
                        ),
                        scope = scope,
                        fragment = deletedItem,
                    )
                }
            }
        }
    }
}
