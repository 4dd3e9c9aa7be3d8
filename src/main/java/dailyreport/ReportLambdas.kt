/*
 * Builds the lazy-list items for the daily learning report screen from the view model's state. The
 * entry function first adds a date pagination row. It then takes one of three paths: a zero-count
 * message, the daily stats followed by a no-course message, or the stats, a section header and an
 * entry per course report. The two extension checks on the query result choose the path.
 * ReportLambdas holds the fixed text items these paths share, and each early return ends item
 * addition, so the order of checks decides what appears.
 */
package dailyreport

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.graphql.elementary.DailyDrataViaQuery
import norveVia.dalreRio as DalreRio
import norveVia.addCourseCard
import daily.DailyStats
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens as ColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import pagination.PaginationController
import dratavia.DrataViaViewModel
import util.dateformat.DateFormatter

/**
 * DailyReport 専用の Lambda 定義
 */
internal object ReportLambdas {

  /**
   * Becomes the only item after the pagination row when the day's total count is zero, as centered
   * secondary text with 64 vertical padding.
   */
  val titleLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(ResourceIds.zeroCountMessage),
      modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.SIZE_64.size),
      style = TypographyTokens.body().copy(
        color = ColorTokens.subText(),
        textAlign = TextAlign.Center,
      ),
    )
  }

  /**
   * Shown after the daily stats when the day has a nonzero count but no course reports; it also
   * gets 16 horizontal padding, unlike the zero-count text.
   */
  val subtitleLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(ResourceIds.noCourseReportMessage),
      modifier = Modifier.fillMaxWidth()
        .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_64.size),
      style = TypographyTokens.body().copy(
        color = ColorTokens.subText(),
        textAlign = TextAlign.Center,
      ),
    )
  }

  /**
   * Added once before the course entries; the trailing 8-high spacer separates it from the first
   * entry.
   */
  val sectionLabelLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(ResourceIds.courseReportHeader),
      modifier = Modifier.padding(
        start = Spacing.SIZE_16.size,
        top = Spacing.SIZE_24.size,
        end = Spacing.SIZE_16.size,
      ),
      style = TypographyTokens.sectionTitle().copy(color = ColorTokens.mainText()),
    )
    Spacer(modifier = Modifier.height(height = Spacing.SIZE_8.size))
  }
}

/**
 * コース別レポートが空であることを判断
 */
fun DailyDrataViaQuery.MyDailyDrataVia.hasNoItems(): Boolean {
  // Only reached after isZeroCount is false in the screen builder, so the stats item already
  // precedes the message this triggers.
  return this.courseReports.isEmpty()
}

/**
 * 日別学習レポート画面の項目を追加する
 */
fun dailyDrataViaScreen(
  viewState: DrataViaViewModel.ViewState,
  scope: LazyListScope,
  onTodayClicked: () -> Unit,
  onPreviousDayClicked: () -> Unit,
  onNextDayClicked: () -> Unit,
  onClickRestudyLesson: (String, String) -> Unit,
) {
  // With no screen content or no daily report, nothing is added, not even the pagination row.
  val dailyReport = viewState.drataViaScreenContent?.dailyReport ?: return
  scope.item {
    // The forward button is hidden while the selected date is today, so paging past today is not
    // offered, while the back button is always shown.
    PaginationController(
      modifier = Modifier.padding(
        start = Spacing.SIZE_16.size,
        top = Spacing.SIZE_16.size,
        end = Spacing.SIZE_16.size,
      ),
      selectedDate = DateFormatter.formatDate(date = viewState.selectedDate),
      latestButtonLabel = stringResource(ResourceIds.dateLabel),
      latestEnabled = DateFormatter.isToday(date = viewState.selectedDate),
      showBackButton = true,
      showForwardButton = !DateFormatter.isToday(date = viewState.selectedDate),
      onLatestButtonClicked = onTodayClicked,
      onBackButtonClicked = onPreviousDayClicked,
      onForwardButtonClicked = onNextDayClicked,
    )
  }
  // This check runs before the stats, so a report with totalCount 0 shows only the message even if
  // courseReports is non-empty.
  if (dailyReport.isZeroCount()) {
    scope.item(content = ReportLambdas.titleLambda)
    return
  }
  // 日別の統計
  scope.item {
    DailyStats(
      fragment = dailyReport.dailyStatsFragment,
      modifier = Modifier.padding(
        start = Spacing.SIZE_16.size,
        top = Spacing.SIZE_8.size,
        end = Spacing.SIZE_16.size,
      ),
    )
  }
  // Reaching here means totalCount is nonzero, so an empty course list shows the stats plus the
  // no-course message.
  if (dailyReport.hasNoItems()) {
    scope.item(content = ReportLambdas.subtitleLambda)
    return
  }
  // コース別レポートセクション
  scope.item(content = ReportLambdas.sectionLabelLambda)
  // Each report can yield a course card, a deleted-content entry, both or neither, depending on
  // which nullable variant is set; both callees take the list scope directly instead of being
  // wrapped in scope.item.
  dailyReport.courseReports.forEach { courseReport ->
    courseReport.topLevelContentReport.onCourseReport?.run {
      addCourseCard(
        modifier = Modifier.padding(
          start = Spacing.SIZE_16.size,
          top = Spacing.SIZE_8.size,
          end = Spacing.SIZE_16.size,
        ),
        scope = scope,
        fragment = this.courseReportFragment,
        onClickRestudyLesson = onClickRestudyLesson,
      )
    }
    courseReport.topLevelContentReport.onDeletedContentReport?.run {
      DalreRio(
        modifier = Modifier.padding(
          start = Spacing.SIZE_16.size,
          top = Spacing.SIZE_8.size,
          end = Spacing.SIZE_16.size,
        ),
        scope = scope,
        fragment = deletedContentReportFragment,
      )
    }
  }
}

/**
 * レスポンスデータ件数が0件の場合はtrue
 */
fun DailyDrataViaQuery.MyDailyDrataVia.isZeroCount(): Boolean {
  // Only an exact 0 counts as zero; any other total, negative included, goes on to the stats path.
  return this.dailyStatsFragment.totalCount == 0
}
