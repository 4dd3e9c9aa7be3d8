/*
 * Draws the course detail screen: a full-size box holding the course list, two floating buttons
 * that jump to a target row, and whatever dialogs the view state turns on. LazyColumnBuilder
 * produces the list rows from the query data, view state, mission list and click callbacks. After
 * each layout, the visible indices are compared with the index from
 * CourseDetailComposables.findScrollIndex to show the up button, the down button or neither. A
 * click scrolls the shared LazyListState in a composition-scoped coroutine and reports back
 * through onScrollToAboveClick or onScrollToBelowClick.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.dialogs.PdfDownloadCompleteDialog
import app.dialogs.PdfDownloadErrorDialog
import app.dialogs.PdfDownloadStorageDeniedDialog
import app.graphql.operations.CourseQuery
import app.elbetia.ElbeTiaDialog
import app.elbetia.ElbeTiaDialogClickEvent
import app.resources.ResourceIds
import app.ui.button.SubButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import androidx.compose.runtime.MutableState
import java.util.Calendar

/**
 * Holds every input for one render and is then invoked as a composable; all fields are read-only
 * references supplied by the caller.
 */
internal class CourseDetailContent(
        private val queryData: CourseQuery.Data,
        private val currentTopicCode: String?,
        private val currentLessonCode: String?,
        private val state: CourseDetailViewModel.ViewState,
        private val onPdfDownloadCompleteDismiss: () -> Unit,
        private val onPdfDownloadErrorDismiss: () -> Unit,
        private val onPdfDownloadStorageDeniedDismiss: () -> Unit,
        private val onTopicClicked: (String) -> Unit,
        private val onLessonClicked: (String, String) -> Unit,
        private val onPurchaseText: (String) -> Unit,
        private val onRelatedInfoClicked: (String) -> Unit,
        private val isAllMissionsConfirmedObserving: MutableState<Boolean>,
        private val missions: List<Pair<CourseQuery.Mission, Boolean>>,
        private val onNotConfirmedMissionItemAnimationEnded: () -> Unit,
        private val onOpenMissionClicked: (String) -> Unit,
        private val calendar: Calendar?,
        private val onScrollToAboveClick: () -> Unit,
        private val onScrollToBelowClick: () -> Unit,
        private val elbeTiaEvent: ElbeTiaDialogClickEvent,
    ) {
        /**
         * innerPadding is applied before fillMaxSize and background, so the background and every
         * overlay stay inside the padded area.
         */
        @Composable
        operator fun invoke(innerPadding: PaddingValues) {
            Box(
                modifier =
                    Modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                        .background(SurfaceColors.background()),
                contentAlignment = Alignment.TopStart,
            ) {
                // This one remembered list state is shared by the list, both position providers
                // and both scroll actions, so they all refer to the same scroll position.
                val item = rememberLazyListState()
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The builder is passed as the LazyColumn content and emits the rows; this is
                    // the only place where this class's callbacks are paired with the builder's
                    // differently named parameters.
                    val lazyColumnBuilder =
                        LazyColumnBuilder(
                            data = queryData,
                            viewState = state,
                            onBundleClick = onTopicClicked,
                            onTopicClick = onLessonClicked,
                            onHeaderClick = onPurchaseText,
                            onRelatedInfoClick = onRelatedInfoClicked,
                            videoPlaybackState = isAllMissionsConfirmedObserving,
                            courseMonthlyMissions = missions,
                            onCalendarDismiss = onNotConfirmedMissionItemAnimationEnded,
                            onDateSelect = onOpenMissionClicked,
                            currentSelectedDate = calendar,
                        )
                    // The test tag lets UI tests find the list; contentPadding adds vertical space
                    // inside the scrollable area rather than around it.
                    LazyColumn(
                        modifier = Modifier.testTag("lazyColumn"),
                        state = item,
                        contentPadding = PaddingValues(vertical = Spacing.SIZE_8.size),
                        content = lazyColumnBuilder,
                    )
                }

                // Each derived state recomputes from layoutInfo but only notifies readers when its
                // result changes, e.g. when a scroll moves the visible indices from [3..7] to
                // [4..8]; remember needs no keys because item is itself remembered.
                val itemCount = remember { derivedStateOf(ItemCountProvider(item)) }
                val indexList = remember { derivedStateOf(IndexListProvider(item)) }
                val scope = rememberCoroutineScope()

                // Recomputed on every recomposition of this box; itemCount.value is passed as
                // exerciseId, and a negative result shows neither button.
                val scrollIndex =
                    CourseDetailComposables.findScrollIndex(
                        exerciseId = itemCount.value,
                        courseDetailData = queryData,
                        topicCode = currentTopicCode,
                        lessonCode = currentLessonCode,
                        expandedTopicCodes = state.expandTopicCodeSet,
                    )
                val firstVisible = indexList.value.firstOrNull()
                // The up button appears only when the target lies above the first visible row:
                // with visible indices [5, 6, 7] it shows for scrollIndex 2, but not for 5 or 6.
                // An empty visible list hides it.
                if (firstVisible != null && scrollIndex >= 0 && scrollIndex < firstVisible) {
                    SubButton.Primary.Large(
                        modifier =
                            Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = Spacing.SIZE_16.size),
                        label = stringResource(ResourceIds.scrollButtonLabel),
                        icon = JuniorHighIcon.scroll_to_above,
                        enabled = true,
                        onClick = LazyColumnPopulator(scope, onScrollToAboveClick, item, scrollIndex),
                    )
                }
                val lastVisible = indexList.value.lastOrNull()
                // The down button appears when the target lies past the last visible row, e.g.
                // scrollIndex 9 with [5, 6, 7]; a negative index never passes, and because first ≤
                // last the two buttons never show together.
                if (lastVisible != null && scrollIndex > lastVisible) {
                    SubButton.Primary.Large(
                        modifier =
                            Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = Spacing.SIZE_16.size),
                        label = stringResource(ResourceIds.scrollButtonLabel),
                        icon = JuniorHighIcon.scroll_to_below,
                        enabled = true,
                        onClick = ScrollToBelowAction(scope, onScrollToBelowClick, item, scrollIndex),
                    )
                }

                // The ElbeTia dialog is composed whenever the state carries info for it and
                // disappears once that info becomes null.
                state.elbeTiaDialogInfo?.let { elbeTiaInfo ->
                    ElbeTiaDialog(info = elbeTiaInfo, event = elbeTiaEvent)
                }

                // The three download flags are checked independently, so more than one download
                // dialog can be composed at the same time.
                if (state.showPdfDownloadCompleteDialog) {
                    PdfDownloadCompleteDialog(onDismiss = onPdfDownloadCompleteDismiss)
                }
                if (state.showPdfDownloadErrorDialog) {
                    PdfDownloadErrorDialog(onDismiss = onPdfDownloadErrorDismiss)
                }
                if (state.showPdfDownloadStorageDeniedDialog) {
                    PdfDownloadStorageDeniedDialog(onDismiss = onPdfDownloadStorageDeniedDismiss)
                }
            }
        }
    }
