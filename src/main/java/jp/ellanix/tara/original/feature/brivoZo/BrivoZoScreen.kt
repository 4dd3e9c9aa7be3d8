/*
 * Renders the BrivoZo screen from a view state: an app bar, then, once data is present, a lazy
 * list of a header, a fixed item and the bundles. Loading, error and dialog layers are decided by
 * other state fields. Back, card and retry actions send an analytics event tagged with this
 * screen's info before calling the caller's lambda, while dismiss callbacks and the confirm
 * dialog's callbacks pass through unchanged. When the list first appears, a one-time effect asks
 * scrollIndexOf where the user's current topic or lesson sits and jumps there.
 */
package jp.ellanix.tara.original.feature.brivoZo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.appbar.AppBar
import app.course.card.BundleCard
import app.course.card.TopicCardFragment
import app.elbetia.CommonComposables
import app.brivoZo.BrivoZoComposables
import app.brivoZo.BrivoZoHeader
import app.brivoZo.BrivoZoSuccessDialog
import app.brivoZo.renderBundles
import analytics.sendAnalyticsEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import analytics.ScreenInfo

/**
 * Read once from the activity, and every analytics event on this screen reports this screen info.
 */
private val analyticsScreen: ScreenInfo = BrivoZoActivity.screenInfo

@Composable
fun BrivoZoScreen(
    viewState: BrivoZoViewModel.ViewState,
    onBackClicked: () -> Unit,
    onTopicClicked: (topicCode: String) -> Unit,
    onLessonClicked: (lessonCode: String, topicCode: String) -> Unit,
    onRetryClicked: () -> Unit,
    onDismissBrivoZoConfirmDialog: () -> Unit,
    onRecreateMissionButtonClicked: (lessonCode: String, topicCode: String) -> Unit,
    onDismissBrivoZoSuccessDialog: () -> Unit,
    onDismissErrorDialog: () -> Unit,
) {
    // Remembered across recompositions and shared by the LazyColumn and the scroll effect, so the
    // effect reads the item count of the same list it scrolls.
    val lazyListState = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = SurfaceColors.screenBackground)
    ) {
        AppBar.compactAppBar(
            navigationIcon = AppBar.NavigationIcon.BackIcon(
                onClick = {
                    sendAnalyticsEvent(
                        screenInfo = analyticsScreen,
                        component = FirebaseAnalyticsComponent.BUTTON,
                        id = "back"
                    )
                    onBackClicked.invoke()
                }
            )
        )
        // With null data only the app bar and any loading, error or dialog layers show, and the
        // list and its scroll effect enter composition only once data arrives.
        viewState.data?.let { data ->
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(vertical = Spacing.SIZE_8.dp),
                modifier = Modifier
                    .padding(horizontal = Spacing.SIZE_16.dp)
                    .testTag("lazyColumn")
            ) {
                item {
                    BrivoZoHeader(data.brivoZoHeaderFragment)
                }
                // This and the header precede the bundles and are not counted by scrollIndexOf's
                // walk, so they fall into the difference it takes from totalItemsCount.
                item(content = BrivoZoComposables.itemContent)
                renderBundles(
                    scope = this,
                    bundles = checkNotNull(data.brivoZoBundlesFragment.course?.bundles)
                        .map { it.bundleCard },
                    expandedTopicCodes = viewState.expandTopicCodeSet,
                    confirmedMissionTopicCodes = data.myEdgeLesson?.topicCardMyEdgeLessonFragment,
                    onTopicClicked = { code: String ->
                        sendAnalyticsEvent(
                            screenInfo = analyticsScreen,
                            component = FirebaseAnalyticsComponent.CARD,
                            id = "topic"
                        )
                        onTopicClicked.invoke(code)
                    },
                    onLessonClicked = { lessonCode: String, topicCode: String ->
                        sendAnalyticsEvent(
                            screenInfo = analyticsScreen,
                            component = FirebaseAnalyticsComponent.CARD,
                            id = "lesson"
                        )
                        onLessonClicked.invoke(lessonCode, topicCode)
                    },
                )
            }
            // Keyed on Unit, so it runs once each time this data branch enters composition, and
            // not when the expanded set or data later change.
            LaunchedEffect(Unit) {
                val scrollIndex = scrollIndexOf(
                    lazyListState.layoutInfo.totalItemsCount,
                    data.brivoZoBundlesFragment.course?.bundles?.map { it.bundleCard },
                    data.myEdgeLesson?.topicCardMyEdgeLessonFragment?.topicCode,
                    data.myEdgeLesson?.topicCardMyEdgeLessonFragment?.lessonCode,
                    viewState.expandTopicCodeSet,
                )
                // Index 0 is already the top, and -1 means nothing applies, so only positive
                // results scroll.
                if (0 < scrollIndex) {
                    lazyListState.scrollToItem(scrollIndex)
                }
            }
        }
    }
    // Loading Indicator
    if (viewState.isLoading) {
        CommonComposables.LoadingIndicator()
    }
    // Error
    viewState.throwable?.let { error ->
        if (error is BrivoZoViewModel.RecreateMissionsError) {
            CommonComposables.GeneralErrorDialog(
                throwable = error.throwable,
                onDismiss = onDismissErrorDialog,
                onRetry = {
                    sendAnalyticsEvent(
                        screenInfo = analyticsScreen,
                        component = FirebaseAnalyticsComponent.BUTTON,
                        id = "error-retry"
                    )
                    onRecreateMissionButtonClicked(
                        error.lessonCode,
                        error.topicCode
                    )
                }
            )
        } else {
            CommonComposables.ErrorContent(
                throwable = error,
                onRetry = {
                    sendAnalyticsEvent(
                        screenInfo = analyticsScreen,
                        component = FirebaseAnalyticsComponent.BUTTON,
                        id = "error-retry"
                    )
                    onRetryClicked.invoke()
                }
            )
        }
    }

    // Dialog
    if (viewState.selectedTopicLesson != null) {
        // Arguments are positional: topic name, lesson name, topic code, lesson code, then the
        // dismiss and recreate callbacks. The recreate callback goes in unwrapped, so no analytics
        // event is sent from here.
        BrivoZoConfirmDialog(
            viewState.selectedTopicLesson.topicName,
            viewState.selectedTopicLesson.lessonName,
            viewState.selectedTopicLesson.topicCode,
            viewState.selectedTopicLesson.lessonCode,
            onDismissBrivoZoConfirmDialog,
            onRecreateMissionButtonClicked,
        )
    }
    // The flag is nullable, so null and false both keep the success dialog hidden.
    if (viewState.recreateMissionsSucceeded == true) {
        BrivoZoSuccessDialog(
            onDismissRequest = onDismissBrivoZoSuccessDialog
        )
    }
}

// Item index to scroll to: the current topic if it is collapsed, otherwise its current lesson.
private fun scrollIndexOf(
    totalItemsCount: Int,
    bundles: List<BundleCard>?,
    currentTopicCode: String?,
    userLessonCode: String?,
    expandTopicCodeSet: Set<String>,
): Int {
    // Without bundles, a current topic and a current lesson there is nothing to locate, so -1
    // tells the caller not to scroll.
    return if (currentTopicCode != null && userLessonCode != null && bundles != null) {
        // targetIndex stays -1 until a match, and index starts at -1 so the first bundle gets
        // position 0.
        var targetIndex = -1
        var index = -1
        // Counts one entry per bundle, then each of its topics, each topic followed by its
        // lessons, assuming the list lays items out in that order.
        bundles.forEach { bundleCard: BundleCard ->
            index++
            bundleCard.topics.forEach { topicCard: BundleCard.Topic ->
                index++
                if (targetIndex < 0
                    && topicCard.topicCardFragment.code == currentTopicCode
                    && expandTopicCodeSet.contains(topicCard.topicCardFragment.code).not()
                ) {
                    // The targetIndex < 0 guard keeps only the first match, and a collapsed
                    // current topic is itself the target.
                    targetIndex = index
                }
                // Lessons are counted whether or not their topic is expanded, but one is chosen
                // only when its topic is expanded, so a topic and its lesson never both match.
                topicCard.topicCardFragment.lessons.forEach { lessonCard: TopicCardFragment.Lesson ->
                    index++
                    if (targetIndex < 0
                        && lessonCard.accordionLessonItemFragment.code == userLessonCode
                        && expandTopicCodeSet.contains(topicCard.topicCardFragment.code)
                    ) {
                        targetIndex = index
                    }
                }
            }
        }
        // After this increment, index equals the number of entries walked.
        index++
        val diff = totalItemsCount - index
        // diff counts items outside the walk, treated as lying before the bundles. Example: one
        // bundle, an expanded current topic, and two lessons with the current one second gives
        // target 3 and index 4. With totalItemsCount 6, diff is 2 and the result is 5.
        targetIndex + diff
    } else {
        -1
    }
}
