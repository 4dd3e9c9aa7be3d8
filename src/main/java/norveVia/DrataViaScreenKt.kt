/*
 * Builds one screen from a single view state: a study record block, a sticky tab selector, the
 * daily or weekly report section for the current tab, and three fixed footer items, all inside one
 * scrolling list. The function keeps no state of its own except the list scroll state. That state
 * is shared between the list and a tab-change effect, which is how a tab switch can move the list
 * back to the sticky header. Every user action is forwarded through the callback parameters, so
 * what appears next depends only on the view state the caller passes back in. After the list, the
 * screen adds an optional dialog, an optional error view or error dialog, and an optional loading
 * indicator, in that order.
 */
package norveVia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.elbetia.ElbeTiaDialog
import app.elbetia.ElbeTiaDialogClickEvent
import app.resources.ResourceIds
import dailyreport.dailyDrataViaScreen as dailyReportScreen
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import studyrecord.phone.StudyRecordPhoneWithoutWeeklyUsage as studyRecordPhoneWithoutWeeklyUsage
import studyrecord.tablet.StudyRecordTabletWithoutWeeklyUsage as studyRecordTabletWithoutWeeklyUsage
import dratavia.DrataViaViewModel
import dratavia.tab.TabSelector
import app.dratavia.compose.WeeklyDrataViaScreen as weeklyReportScreen

/**
 * Despite its name, selectedIndex holds the window width size class; it picks the phone or tablet
 * study record layout and is also passed as the width to the weekly section.
 */
@Composable
internal fun DrataViaScreen(
    viewState: DrataViaViewModel.ViewState,
    selectedIndex: WindowWidthSizeClass,
    onTabSelected: (DrataViaTabStatus) -> Unit,
    onTodayClicked: () -> Unit,
    onPreviousDayClicked: () -> Unit,
    onNextDayClicked: () -> Unit,
    onThisWeekClicked: () -> Unit,
    onPreviousWeekClicked: () -> Unit,
    onNextWeekClicked: () -> Unit,
    onRetry: () -> Unit,
    onClickRestudyLesson: (String, String) -> Unit,
    elbeTiaDialogClickEvent: ElbeTiaDialogClickEvent,
    onElbeTiaErrorDialogRetryClicked: (String) -> Unit,
    onDismissElbeTiaErrorDialog: () -> Unit,
    onCloseClick: () -> Unit,
) {
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(ResourceIds.drataViaTitle),
                navigationIcon = if (viewState.showCloseButton) {
                    // The close icon is added only when showCloseButton is true, and tapping it
                    // calls onCloseClick.
                    AppBar.NavigationIcon.CloseIcon(onCloseClick)
                } else {
                    null
                }
            )
        },
        content = { innerPadding ->
            val listState = rememberLazyListState()
            val tabStatus = viewState.drataViaTabStatus
            LaunchedEffect(tabStatus) {
                // タブ切り替え時、スティッキーヘッダーより下にスクロールしていたら、スティッキーヘッダーの位置まで戻す
                val stickyHeader = listState
                    .layoutInfo
                    .visibleItemsInfo
                    .find { it.key == "stickyHeader" } ?: return@LaunchedEffect

                // The effect is keyed on the tab status, so it runs on first composition and after
                // each tab change. It does nothing when the header is not among the visible items,
                // for example when there is no content and the list has no items.
                val index = stickyHeader.index
                // Example: with the header at index 1 and the first visible item at index 5, the
                // list jumps to index 1. With the first visible item at 0 or 1, the header is
                // already at or below the top, so the list does not move.
                if (listState.firstVisibleItemIndex > index) {
                    listState.scrollToItem(index)
                }
            }

            if (viewState.drataViaScreenContent != null) {
                // The outer check decides whether the list is shown at all; this let is what
                // provides a non-null screenContent inside the list builder.
                viewState.drataViaScreenContent?.let { screenContent ->
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(innerPadding)
                            .testTag("lazyColumn"),
                        state = listState
                    ) {
                        item {
                            // Compact is the smallest width class, so this is true only for
                            // Compact; Medium and Expanded widths get the tablet layout.
                            if (selectedIndex <= WindowWidthSizeClass.Compact) {
                                studyRecordPhoneWithoutWeeklyUsage(
                                    fragment = screenContent.studyRecord,
                                    modifier = Modifier.padding(Spacing.SIZE_16.size)
                                )
                            } else {
                                studyRecordTabletWithoutWeeklyUsage(
                                    fragment = screenContent.studyRecord,
                                    modifier = Modifier.padding(Spacing.SIZE_16.size)
                                )
                            }
                        }

                        // This key must stay equal to the string the tab-change effect searches
                        // for; if only one is renamed, the scroll back to the header silently
                        // stops.
                        stickyHeader(key = "stickyHeader") {
                            TabSelector(
                                tabStatus = viewState.drataViaTabStatus,
                                onTabSelected = { onTabSelected(it) }
                            )
                        }

                        // Each section receives this list scope and adds its own items to it, so
                        // its rows sit between the sticky header and the footer items.
                        when (viewState.drataViaTabStatus) {
                            DrataViaTabStatus.DAILY -> {
                                dailyReportScreen(
                                    viewState = viewState,
                                    scope = this,
                                    onTodayClicked = onTodayClicked,
                                    onPreviousDayClicked = onPreviousDayClicked,
                                    onNextDayClicked = onNextDayClicked,
                                    onClickRestudyLesson = onClickRestudyLesson
                                )
                            }
                            DrataViaTabStatus.WEEKLY -> {
                                weeklyReportScreen(
                                    viewState = viewState,
                                    scope = this,
                                    width = selectedIndex,
                                    onThisWeekClicked = onThisWeekClicked,
                                    onPreviousWeekClicked = onPreviousWeekClicked,
                                    onNextWeekClicked = onNextWeekClicked,
                                    onClickRestudyLesson = onClickRestudyLesson
                                )
                            }
                        }

                        // The divider, title and subtitle items are added after whichever tab
                        // section was built, so both tabs end the same way.
                        item(
                            content = DrataViaComposables.DividerItem
                        )
                        item(
                            content = DrataViaComposables.TitleItem
                        )
                        item(
                            content = DrataViaComposables.SubtitleItem
                        )
                    }
                }
            }

            viewState.showElbeTiaDialog?.let { show ->
                ElbeTiaDialog(
                    info = show,
                    event = elbeTiaDialogClickEvent,
                )
            }

            viewState.error?.let { error ->
                when (error) {
                    is DrataViaViewModel.Error.FetchDrataViaScreenContentError -> {
                        // A content fetch failure shows the shared error view, whose retry calls
                        // onRetry; error types not matched here show nothing.
                        CommonComposables.ErrorContent(
                            throwable = error.throwable,
                            onRetry = onRetry,
                        )
                    }
                    is DrataViaViewModel.Error.FetchElbeTiaDialogInfoError -> {
                        // The retry lambda captures the lesson code carried by this error, so the
                        // retry callback receives the lesson whose dialog info failed to load.
                        CommonComposables.GeneralErrorDialog(
                            throwable = error.throwable,
                            onDismiss = onDismissElbeTiaErrorDialog,
                            onRetry = {
                                onElbeTiaErrorDialogRetryClicked(error.lessonCode)
                            },
                        )
                    }
                    else -> {}
                }
            }

            if (viewState.isLoading) {
                // The indicator depends only on isLoading and can appear together with the list, a
                // dialog or an error.
                CommonComposables.LoadingIndicator()
            }
        },
    )
}
