/*
 * Builds the elementary study-report screen: a scaffold with a close app bar, and a content area
 * driven by the view model's view state. Data flows one way. The collected state decides what is
 * drawn, and each user action calls a view model method and then logs an analytics component event
 * under one of three screen names. The selected tab decides whether the daily or the weekly
 * section sits between the sticky tab header and the trailing cards. On every resume the view
 * model is asked to reload and the screen view is tracked. The error content and the loading
 * indicator are chosen by separate conditions, so nothing here stops them from showing together
 * with the list.
 */
package app.dalrerio

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import dailyreport2.dailyDrataViaScreen as DailyDrataViaScreen
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import schoolbook.repository.DrataViaViewModel
import studyrecord.tablet.StudyRecordTabletWithoutWeeklyUsage as studyRecordTabletWithoutWeeklyUsage
import dratavia.weekly.weeklyDrataViaScreen as WeeklyDrataViaScreen
import dratavia.tab.TabSelector
import analytics.ScreenInfo
import analytics.ScreenTracker

/**
 * Parent screen identity, used for the close button, tab and retry events and for resume tracking.
 */
internal val elementaryDrataViaName = ScreenInfo("elementary-study-report")

/**
 * Daily navigation button events are logged under this name rather than the parent one, so they
 * can be told apart from tab and close events.
 */
internal val elementaryDailyDrataViaName = ScreenInfo("elementary-daily-study-report")

/**
 * Same role as the daily name, but for the weekly navigation buttons.
 */
internal val elementaryWeeklyDrataViaName = ScreenInfo("elementary-weekly-study-report")

/**
 * The opt-in is needed for stickyHeader on LazyListScope, which is experimental in the foundation
 * library.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ElementaryDrataViaScreen(
    onClose: () -> Unit,
    drataViaViewModel: DrataViaViewModel = viewModel(),
) {
    // Collection follows the lifecycle and pauses while the screen is below STARTED, and every new
    // emission recomposes the readers of state.
    val state by drataViaViewModel.viewStateFlow.collectAsStateWithLifecycle()
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(ResourceIds.drataViaTitle),
                navigationIcon = AppBar.NavigationIcon.CloseIcon {
                    onClose()
                    AnalyticsLogger.logScreenComponentEvent(
                        screen = elementaryDrataViaName,
                        component = FirebaseAnalyticsComponent.BUTTON,
                        param = "back",
                    )
                },
            )
        },
        content = { innerPadding ->
            val listState = rememberLazyListState()
            LaunchedEffect(state.drataViaTabStatus) {
                // The header is looked up only among currently laid-out items, and that list can
                // be empty before the first layout. If the header isn't found, the effect ends
                // without scrolling.
                val stickyHeaderIndex = listState.layoutInfo.visibleItemsInfo.find {
                    it.key == "stickyHeader"
                }?.index ?: return@LaunchedEffect
                // 選択中もtabがstickyHeader位置より上にある時はstickyHeader位置に移動します
                if (listState.firstVisibleItemIndex > stickyHeaderIndex) {
                    // The header is the second item, so its index is 1. If the user had scrolled
                    // to index 4 and then switched tabs, this jumps back to 1, so the new tab's
                    // section starts just under the header. At index 1 or less, nothing moves.
                    listState.scrollToItem(stickyHeaderIndex)
                }
            }
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                // This also runs on the first resume, so data is requested when the screen opens
                // and refreshed whenever the user returns to it.
                drataViaViewModel.requestReload()
                ScreenTracker.track(screenName = elementaryDrataViaName)
            }
            if (state.hasContent()) {
                // The list is drawn only when hasContent() is true and the content object is
                // non-null. Otherwise only the error and loading parts below can appear.
                val content = state.drataViaScreenContent
                if (content != null) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(innerPadding),
                        state = listState,
                        content = {
                            item {
                                // Being the first item, this summary fixes the sticky header at
                                // index 1, which the scroll effect above relies on.
                                studyRecordTabletWithoutWeeklyUsage(
                                    fragment = content.studyRecord,
                                    modifier = Modifier.padding(Spacing.SIZE_16.size)
                                )
                            }
                            stickyHeader(
                                key = "stickyHeader",
                                content = {
                                    TabSelector(tabStatus = state.drataViaTabStatus) {
                                        // Changing the tab status in the view model produces a new
                                        // drataViaTabStatus, which restarts the LaunchedEffect
                                        // keyed on it. The logged param is the lowercased enum
                                        // name, for example DAILY becomes "daily".
                                        drataViaViewModel.setTabStatus(it)
                                        AnalyticsLogger.logScreenComponentEvent(
                                            screen = elementaryDrataViaName,
                                            component = FirebaseAnalyticsComponent.TAB,
                                            param = it.name.lowercase(),
                                        )
                                    }
                                },
                            )
                            when (state.drataViaTabStatus) {
                                // The daily section receives this LazyListScope as scope, letting
                                // it add entries to this same column after the header instead of
                                // nesting another scrolling list.
                                DrataViaTabStatus.DAILY -> {
                                    DailyDrataViaScreen(
                                        viewState = state,
                                        scope = this,
                                        onTodayClicked = {
                                            drataViaViewModel.resetSelectedDate()
                                            AnalyticsLogger.logScreenComponentEvent(
                                                screen = elementaryDailyDrataViaName,
                                                component = FirebaseAnalyticsComponent.BUTTON,
                                                param = "today",
                                            )
                                        },
                                        onPreviousDayClicked = {
                                            drataViaViewModel.goToPreviousDay()
                                            AnalyticsLogger.logScreenComponentEvent(
                                                screen = elementaryDailyDrataViaName,
                                                component = FirebaseAnalyticsComponent.BUTTON,
                                                param = "previous-day",
                                            )
                                        },
                                        onNextDayClicked = {
                                            drataViaViewModel.goToNextDay()
                                            AnalyticsLogger.logScreenComponentEvent(
                                                screen = elementaryDailyDrataViaName,
                                                component = FirebaseAnalyticsComponent.BUTTON,
                                                param = "next-day",
                                            )
                                        },
                                    )
                                }
                                // Mirrors the daily branch. Its buttons reset the target date or
                                // step by a week, and they log under the weekly screen name.
                                DrataViaTabStatus.WEEKLY -> {
                                    WeeklyDrataViaScreen(
                                        viewState = state,
                                        scope = this,
                                        onThisWeekClicked = {
                                            drataViaViewModel.resetTargetDate()
                                            AnalyticsLogger.logScreenComponentEvent(
                                                screen = elementaryWeeklyDrataViaName,
                                                component = FirebaseAnalyticsComponent.BUTTON,
                                                param = "this-week",
                                            )
                                        },
                                        onPreviousWeekClicked = {
                                            drataViaViewModel.goToPreviousWeek()
                                            AnalyticsLogger.logScreenComponentEvent(
                                                screen = elementaryWeeklyDrataViaName,
                                                component = FirebaseAnalyticsComponent.BUTTON,
                                                param = "previous-week",
                                            )
                                        },
                                        onNextWeekClicked = {
                                            drataViaViewModel.goToNextWeek()
                                            AnalyticsLogger.logScreenComponentEvent(
                                                screen = elementaryWeeklyDrataViaName,
                                                component = FirebaseAnalyticsComponent.BUTTON,
                                                param = "next-week",
                                            )
                                        },
                                    )
                                }
                            }
                            item {
                                // These trailing items come after whichever tab section was added,
                                // so their positions shift with that section's length. Nothing
                                // relies on their indices.
                                CourseDiagnosisCard()
                            }
                            item {
                                NoticeCard()
                            }
                            item {
                                Support()
                            }
                            item {
                                // Last item, adding space at the bottom of the list.
                                Space24()
                            }
                        },
                    )
                }
            }
            state.throwable?.let { throwable ->
                CommonComposables.ErrorContent(
                    throwable = throwable,
                    onRetry = {
                        drataViaViewModel.requestReload()
                        AnalyticsLogger.logScreenComponentEvent(
                            screen = elementaryDrataViaName,
                            component = FirebaseAnalyticsComponent.BUTTON,
                            param = "error-retry",
                        )
                    },
                )
            }
            if (state.isLoading) {
                // This check does not depend on throwable or content, so the indicator is composed
                // after the list and the error content whenever loading is true.
                CommonComposables.LoadingIndicator()
            }
        },
    )
}
