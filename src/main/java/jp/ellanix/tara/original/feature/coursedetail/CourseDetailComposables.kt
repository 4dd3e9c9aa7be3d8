/*
 * Builds the pieces of a course detail screen: a header with totals and an optional textbook
 * purchase block, a weekly missions strip with the remaining count and days until Sunday, a
 * one-shot completion animation, and topic bundles appended to a lazy list. Content is the entry
 * point. It unwraps the view state, raises a remembered MutableState flag when every mission is
 * completed and at least one is still unconfirmed, and passes that flag, the missions and all
 * callbacks to CourseDetailContent inside JuniorHighScaffold. AllMissionsCompleted takes a flag of
 * the same type and clears it once its animation finishes. findScrollIndex maps a position by
 * flattening bundles, topics and lessons into one running count.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.apollo.adapters.TextPurchaseFragment
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.elbetia.BundleCard
import app.elbetia.JuniorHighScaffold
import app.elbetia.ElbeTiaDialogClickEvent
import app.resources.ImageDrawables
import app.resources.ResourceIds
import app.course.card.BundleCard as BundleCardFragment
import app.coursedetail.ui.ToolbarMenuItem
import app.graphql.operations.CourseQuery
import java.util.Calendar
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.ShadowColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.coursedetail.composables.CourseDetailTextPurchase
import app.common.util.daysUntilSunday

/**
 * Stateless holder; every piece of state these functions use comes in through parameters or is
 * created by remember inside Content.
 */
internal object CourseDetailComposables {

    /**
     * Plays the mission-completed Lottie while animate is true and otherwise shows its last frame.
     * When playback reaches its end, it writes false back into animate, so later recompositions
     * stay on the static final frame instead of replaying.
     */
    @Composable
    fun AllMissionsCompleted(animate: MutableState<Boolean>) {
        // composition.value is null until the raw resource has loaded; the animation state and
        // LottieAnimation both receive that nullable value.
        val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(ImageDrawables.lottie_mission_completed))
        val progress by animateLottieCompositionAsState(composition = composition.value)

        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.SIZE_16.size)
                .fillMaxWidth()
        ) {
            // The progress lambda returns 1f whenever animate is false, so a cleared flag draws
            // the finished frame with no playback.
            LottieAnimation(
                composition = composition.value,
                progress = { if (animate.value) progress else 1f },
                modifier = Modifier
                    .padding(top = Spacing.SIZE_8.size)
                    .fillMaxWidth()
                    .size(160.dp),
                contentScale = ContentScale.FillHeight
            )

            Text(
                text = stringResource(ResourceIds.all_missions_completed_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TypographyTokens.Body01Text01.copy(color = ShadowColors.NonShadowColor)
            )

            Text(
                text = stringResource(ResourceIds.all_missions_completed_message),
                modifier = Modifier
                    .padding(top = Spacing.SIZE_16.size)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TypographyTokens.Body02Text01.copy(color = ChipColors.ColorBlack)
            )

            // This is a state write during composition. It fires only after progress has reached
            // exactly 1f. With the single iteration animateLottieCompositionAsState uses by
            // default, progress stays at 1f, and the flag stays false after that.
            if (progress == 1f) {
                animate.value = false
            }
        }
    }

    /**
     * Lays out an optional title, then a baseline-aligned row of label/number pairs. count is
     * shown as passed in, and the completed figure comes from
     * courseProgress.numberOfCompletedTopics. A null title just drops that Text and its top
     * padding.
     */
    @Composable
    fun Header(
        title: String?,
        count: Int,
        courseProgress: CourseQuery.CourseProgress,
        fragment: TextPurchaseFragment,
        onPurchaseText: (String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.SIZE_16.size)
        ) {
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.padding(top = Spacing.SIZE_16.size),
                    style = TypographyTokens.Body03Text01.copy(color = ChipColors.ColorBlack)
                )
            }
            Row(
                modifier = Modifier.padding(top = Spacing.SIZE_8.size)
            ) {
                Text(
                    text = stringResource(ResourceIds.header_total_label),
                    modifier = Modifier.alignByBaseline(),
                    style = TypographyTokens.Caption01Text03.copy(color = ChipColors.ChipsColors06)
                )
                Text(
                    text = count.toString(),
                    modifier = Modifier
                        .padding(horizontal = Spacing.SIZE_8.size)
                        .alignByBaseline(),
                    style = NumbersTypography.size20.copy(color = ChipColors.ColorBlack)
                )
                Text(
                    text = stringResource(ResourceIds.header_completed_label),
                    modifier = Modifier.alignByBaseline(),
                    style = TypographyTokens.Caption01Text03.copy(color = ChipColors.ChipsColors06)
                )
                Text(
                    text = courseProgress.numberOfCompletedTopics.toString(),
                    modifier = Modifier
                        .padding(horizontal = Spacing.SIZE_8.size)
                        .alignByBaseline(),
                    style = NumbersTypography.size20.copy(color = ChipColors.ColorBlack)
                )
            }
            // The URL value itself is ignored. A non-null course, textbook and addToCartUrl chain
            // only decides whether CourseDetailTextPurchase appears, and that composable receives
            // the whole fragment.
            fragment.course?.textbook?.addToCartUrl?.let {
                CourseDetailTextPurchase(
                    fragment = fragment,
                    onPurchaseText = onPurchaseText,
                    modifier = Modifier.padding(top = Spacing.SIZE_16.size)
                )
            }
        }
    }

    /**
     * Full-width rule inset 16 horizontally, with 24 of space above and below.
     */
    @Composable
    fun Divider() {
        Border.Solid.Line(
            modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_24.size),
            color = TextColors.ColorReverseBlackAndWhite
        )
    }

    @Composable
    fun MissionTitle() {
        Text(
            text = stringResource(ResourceIds.mission_title),
            modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size),
            style = TypographyTokens.Body01Text01.copy(color = ChipColors.ColorBlack)
        )
    }

    /**
     * Header row shows missions left and days left, then a horizontally scrolling row of mission
     * cards. Each mission is paired with a Boolean that is forwarded untouched to
     * CourseDetailLazyRowContent. calendar lets a caller fix the date used for the countdown.
     */
    @Composable
    fun Missions(
        courseMissionInfo: CourseQuery.CourseMissionInfo,
        missions: List<Pair<CourseQuery.Mission, Boolean>>,
        onNotConfirmedMissionItemAnimationEnded: () -> Unit,
        onOpenMissionClicked: (String) -> Unit,
        calendar: Calendar? = null
    ) {
        Column {
            Row(
                modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size)
            ) {
                Text(
                    text = stringResource(ResourceIds.missions_remaining_label),
                    modifier = Modifier.alignByBaseline(),
                    style = TypographyTokens.Caption01Text03.copy(color = ChipColors.ChipsColors06)
                )
                // Remaining count is totalCount minus progressCount, e.g. 5 total with 2 in
                // progress shows "3".
                Text(
                    // ミッション残数取得
                    text = (courseMissionInfo.totalCount - courseMissionInfo.progressCount).toString(),
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = Spacing.SIZE_8.size),
                    style = NumbersTypography.size24.copy(color = ChipColors.ColorBlack)
                )
                Text(
                    text = "/",
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(horizontal = Spacing.SIZE_8.size),
                    style = ContentColorTokens.ContentColor02.copy(color = ChipColors.ChipsColors06)
                )

                // With a calendar, the countdown is computed from it. Without one, the
                // calendar-less overload of daysUntilSunday is used.
                val days = calendar?.let { daysUntilSunday(calendar = it) } ?: daysUntilSunday()
                // The same colour is applied to every countdown Text in both branches below.
                val color = selectColor(days = days)
                // Exactly one day left swaps the number for last-day wording. Every other value,
                // whatever daysUntilSunday returns, is shown as prefix, number, suffix.
                if (days == 1) {
                    Text(
                        text = stringResource(ResourceIds.missions_last_day),
                        modifier = Modifier.alignByBaseline(),
                        style = TypographyTokens.Body02Text01.copy(color = color)
                    )
                    Text(
                        text = stringResource(ResourceIds.missions_last_day_suffix),
                        modifier = Modifier.alignByBaseline(),
                        style = TypographyTokens.Caption01Text03.copy(color = color)
                    )
                } else {
                    Text(
                        text = stringResource(ResourceIds.missions_days_left_prefix),
                        modifier = Modifier.alignByBaseline(),
                        style = TypographyTokens.Caption01Text03.copy(color = color)
                    )
                    Text(
                        text = days.toString(),
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(horizontal = Spacing.SIZE_8.size),
                        style = NumbersTypography.size24.copy(color = color)
                    )
                    Text(
                        text = stringResource(ResourceIds.missions_days_left_suffix),
                        modifier = Modifier.alignByBaseline(),
                        style = TypographyTokens.Caption01Text03.copy(color = color)
                    )
                }
            }
            LazyRow(
                contentPadding = PaddingValues(start = Spacing.SIZE_16.size, top = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size),
                horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size)
            ) {
                // CourseDetailLazyRowContent returns a LazyListScope extension that is invoked at
                // once on this row's scope. It is also handed the enclosing Column scope. onClick
                // is wired to the animation-ended callback and onSelect to the open-mission
                // callback.
                CourseDetailLazyRowContent(
                    pairs = missions,
                    columnScope = this@Column,
                    onClick = onNotConfirmedMissionItemAnimationEnded,
                    onSelect = onOpenMissionClicked
                )(this)
            }
        }
    }

    /**
     * Countdown colour threshold: 4 or more days gives ChipColors.ColorBlack; 3, 2, 1 or fewer
     * give BorderColors.BorderColor10.
     */
    private fun selectColor(days: Int): Color {
        return if (days > 3) {
            ChipColors.ColorBlack
        } else {
            BorderColors.BorderColor10
        }
    }

    /**
     * Not composable: it appends entries to the given LazyListScope and must be called while that
     * list's content is being built. It first adds one item holding the divider and mission title,
     * then lets BundleCard add each bundle's entries in list order. courseProgress is forwarded as
     * showLessonProgress.
     */
    fun Topics(
        scope: LazyListScope,
        bundles: List<BundleCardFragment>,
        lastStudiedLesson: CourseQuery.LastStudiedLesson?,
        expandedTopicCodes: Set<String>,
        courseProgress: Boolean,
        onTopicClicked: (String) -> Unit,
        onLessonClicked: (String, String) -> Unit
    ) {
        scope.item {
            Divider()
            MissionTitle()
        }
        bundles.forEach {
            BundleCard(
                modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size),
                scope = scope,
                bundleCardFragment = it,
                lastStudiedLesson = lastStudiedLesson,
                expandedTopicCodes = expandedTopicCodes,
                showLessonProgress = courseProgress,
                onTopicClicked = onTopicClicked,
                onLessonClicked = onLessonClicked,
            )
        }
    }

    @Composable
    fun Content(
        viewState: CourseDetailViewModel.ViewState,
        topicCode: String?,
        lessonCode: String?,
        onNotConfirmedMissionItemAnimationEnded: () -> Unit,
        onPurchaseText: (String) -> Unit,
        onOpenMissionClicked: (String) -> Unit,
        onTopicClicked: (String) -> Unit,
        onLessonClicked: (String, String) -> Unit,
        onRelatedInfoClicked: (String) -> Unit,
        toolbarMenuItems: List<ToolbarMenuItem<CourseDetailMenuItem>>,
        onToolbarMenuItemClick: (CourseDetailMenuItem) -> Unit,
        onJumpPreviousButtonTopClicked: () -> Unit,
        onJumpPreviousButtonBottomClicked: () -> Unit,
        onBackClick: () -> Unit,
        dismissPdfDownloadCompleteDialog: () -> Unit,
        dismissPdfDownloadErrorDialog: () -> Unit,
        dismissPdfDownloadStorageDeniedDialog: () -> Unit,
        elbeTiaDialogClickEvent: ElbeTiaDialogClickEvent,
        calendar: Calendar? = null,
    ) {
        // Renders nothing at all, not even the scaffold, while viewState.content is null.
        val data = viewState.content ?: return
        val missions = viewState.missionsWithVisibility
        // Remembered so the flag survives recompositions. Nothing in this function sets it back to
        // false.
        val isAllMissionsConfirmedObserving = remember {
            mutableStateOf(false)
        }

        // 未確認の完了ミッションがあり、すべてのミッションが完了済みの場合にフラグを立てる
        if (missions.any { it.first.status == MissionStatus.completed_not_confirmed } &&
            missions.all {
                listOf(MissionStatus.completed_confirmed, MissionStatus.completed_not_confirmed).contains(it.first.status)
            }
        ) {
            // Example: statuses [completed_not_confirmed, completed_confirmed] raise the flag.
            // [completed_confirmed, completed_confirmed] do not, because none is unconfirmed. An
            // empty list also does not, since any is false. Once true, the flag is only lowered
            // elsewhere.
            isAllMissionsConfirmedObserving.value = true
        }

        // Both CourseContentLambda and CourseDetailContent return functions. The top bar one is
        // invoked with no arguments, and the body one is applied to the scaffold's innerPadding.
        JuniorHighScaffold(
            topBar = {
                CourseContentLambda(
                    data = data,
                    courseList = toolbarMenuItems,
                    onCourseSelect = onToolbarMenuItemClick,
                    onBackPressed = onBackClick
                ).invoke()
            }
        ) { innerPadding ->
            CourseDetailContent(
                queryData = data,
                currentTopicCode = topicCode,
                currentLessonCode = lessonCode,
                state = viewState,
                onPdfDownloadCompleteDismiss = dismissPdfDownloadCompleteDialog,
                onPdfDownloadErrorDismiss = dismissPdfDownloadErrorDialog,
                onPdfDownloadStorageDeniedDismiss = dismissPdfDownloadStorageDeniedDialog,
                onTopicClicked = onTopicClicked,
                onLessonClicked = onLessonClicked,
                onPurchaseText = onPurchaseText,
                onRelatedInfoClicked = onRelatedInfoClicked,
                isAllMissionsConfirmedObserving = isAllMissionsConfirmedObserving,
                missions = missions,
                onNotConfirmedMissionItemAnimationEnded = onNotConfirmedMissionItemAnimationEnded,
                onOpenMissionClicked = onOpenMissionClicked,
                calendar = calendar,
                onScrollToAboveClick = onJumpPreviousButtonTopClicked,
                onScrollToBelowClick = onJumpPreviousButtonBottomClicked,
                elbeTiaEvent = elbeTiaDialogClickEvent
            )(innerPadding)
        }
    }

    /**
     * Returns -1 unless both codes are given and the course has bundles. Otherwise, the target is
     * the first collapsed topic whose code equals topicCode, or the first lesson equal to
     * lessonCode whose topic is expanded, whichever comes first in order. The result is exerciseId
     * minus the flattened entry count plus that target's flat position.
     */
    fun findScrollIndex(
        exerciseId: Int,
        courseDetailData: CourseQuery.Data,
        topicCode: String?,
        lessonCode: String?,
        expandedTopicCodes: Set<String>,
    ): Int {
        // Starts at -1 so the first increment gives the first bundle position 0.
        var index = -1
        // ひとまず、Bundle シリーズにのみ対応。
        if (topicCode != null && lessonCode != null) {
            val bundles = courseDetailData.course?.bundles
            if (bundles != null) {
                // Stays -1 if nothing matches, which shifts the result one lower than the count
                // alone would.
                var firstTopicIndex = -1
                bundles.forEach { bundle ->
                    // 表示しているのがフラットにしたときにどのインデックスにあたるのかを計算。
                    index++
                    bundle.bundleCardFragment.topics.forEach { topic ->
                        // 表示しているのがフラットにしたときにどのインデックスにあたるのかを計算。
                        index++
                        // topicCode に対応する topic のインデックスを取得。
                        if (firstTopicIndex < 0 && topic.topicCardFragment.code == topicCode &&
                            !expandedTopicCodes.contains(topic.topicCardFragment.code)
                        ) {
                            // The firstTopicIndex < 0 guard keeps only the earliest match. A topic
                            // counts only while collapsed; its lessons are checked separately.
                            firstTopicIndex = index
                        }

                        topic.topicCardFragment.lessons.forEach { lesson ->
                            // 表示しているのがフラットにしたときにどのインデックスにあたるのかを計算。
                            index++
                            // lessonCode に対応する lesson のインデックスを取得。
                            if (firstTopicIndex < 0 && lesson.accordionLessonItemFragment.code == lessonCode &&
                                expandedTopicCodes.contains(topic.topicCardFragment.code)
                            ) {
                                // A lesson matches only when its parent topic code is in
                                // expandedTopicCodes, the opposite condition to the topic check
                                // above.
                                firstTopicIndex = index
                            }
                        }
                    }
                }
                // Trace: one bundle with topic T1 (lessons L1, L2) and topic T2 (L3) gives
                // positions B1=0, T1=1, L1=2, L2=3, T2=4, L3=5. This increment makes index 6, the
                // entry count. With exerciseId 10 and collapsed T1 matched at 1, the result is 10
                // - 6 + 1 = 5.
                index++
                index = exerciseId - index + firstTopicIndex
            }
        }
        // Still -1 when either code is null or course or bundles is null.
        return index
    }
}
