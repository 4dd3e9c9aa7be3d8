/*
 * Builds the Epoxy rows of a standard-pace mission detail screen from three inputs: the mission,
 * the screen's view state and a mission id. The rows are added in a fixed order: a cover, a header
 * with an animated progress bar, related course info (only for a non-trial plan), course
 * introductions, the BrivoZo composable, then a row for each schoolbook and its topics, with
 * lesson rows under expanded topics, and finally a footer. Clicks on rows go to the constructor
 * callbacks. The logAlreadySent field lives across builds, so lesson analytics are sent only
 * during the first build that gets past the null checks.
 */
package jp.ellanix.tara.original.feature.missionDetail

import analytics.mission.MissionAnalytics
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.Typed3EpoxyController
import com.airbnb.epoxy.composableInterop
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.ui.design_component.component.card.AccordionLessonItem
import jp.ellanix.tara.original.common.ui.design_component.component.card.firstLabel
import app.binding.ComposeHostBinding as ItemComposeBinding
import binding.StandardPaceFooterBindingImpl as ItemMissionDetailStandardPaceFooterBinding
import binding.StandardPaceHeaderBindingImpl as ItemMissionDetailStandardPaceHeaderBinding
import app.mission.Mission
import app.support.MissionProgressCalculator
import introduction.IntroductionSource as ClickLogParams

/**
 * The three inputs arrive through the typed setData of Typed3EpoxyController, which triggers
 * buildModels. Each callback receives only codes, a URL or a title, never views.
 */
class StandardPaceSolmeRaController(
    private val onTopicClicked: (
        topicCode: String
    ) -> Unit,
    private val onLessonClicked: (
        lessonCode: String,
        topicCode: String,
        missionCode: String
    ) -> Unit,
    private val onShowAll: (
        courseCode: String
    ) -> Unit,
    private val onRelatedInfoClicked: (
        url: String
    ) -> Unit,
    private val onBrivoZoClicked: (
        courseTitle: String,
    ) -> Unit
) : Typed3EpoxyController<Mission.StandardPaceSolmeRa, MissionDetailViewModel.ViewState, String>() {

    /**
     * Set to true at the end of the first complete build and never reset, so a later rebuild, such
     * as one after a topic expands, sends no lesson logs.
     */
    private var logAlreadySent: Boolean = false

    override fun buildModels(
        mission: Mission.StandardPaceSolmeRa?,
        state: MissionDetailViewModel.ViewState?,
        missionId: String?
    ) {
        // A null input adds no models and leaves logAlreadySent false, so logging waits for a
        // build where all three inputs are present.
        if (mission == null) return
        if (state == null) return
        if (missionId == null) return

        MissionDetailCoverModel().apply {
            id("missionDetailCover")
            imageUrl(mission.common.imageUrl)
        }.also { add(it) }

        MissionDetailStandardPaceHeaderBindingModel().apply {
            id("standardPaceMissionHeader")
            solmeRa(mission)

            // The calculator may return null, and the header then shows 0 progress.
            val progress = MissionProgressCalculator.calculateProgress(
                mission.common.progressCount,
                mission.common.totalCount
            ) ?: 0

            // Runs on every bind of the header, including rebinds of a recycled view.
            boundListener { _, holder, _ ->
                val binding =
                    holder.dataBinding as ItemMissionDetailStandardPaceHeaderBinding
                // The flag is stored on the holder's binding, and null counts as not finished, so
                // the bar animates on each bind until one run of the animation ends.
                if (binding.animationFinished != true) {
                    val progressAnimator =
                        ObjectAnimator.ofInt(binding.progressBar, "progress", progress).apply {
                            duration = 1_000L
                            interpolator = AccelerateDecelerateInterpolator()
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}
                                // Only a normal end sets the flag; a cancelled run leaves it
                                // unset, so the next bind animates again.
                                override fun onAnimationEnd(animation: Animator) {
                                    binding.animationFinished = true
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                        }
                    progressAnimator.start()
                }
            }
        }.also { add(it) }

        // Checking == false means a null isTrialPlan hides this block, just as true does.
        if (state.isTrialPlan == false) {
            val course = mission.detail.course
            // No related-info row is added when the course has no related info.
            course.relatedInfo?.let { relatedInfo ->
                CourseIntroductionsModel().apply {
                    id("relatedInfo")
                    setOnModelBoundListener { _, holder, _ ->
                        val binding = holder.dataBinding as ItemComposeBinding
                        // The composition is disposed only when the view tree's lifecycle is
                        // destroyed, not when the view is detached, so content survives scrolling
                        // off screen.
                        binding.composeView.setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        binding.composeView.setContent {
                            MissionDetailComposables.CourseRelatedInfo(
                                course.code,
                                relatedInfo.courseRelatedInfoFragment,
                                onRelatedInfoClicked
                            )
                        }
                    }
                }.also { add(it) }
            }
        }

        // The mission's id is passed as the click-log params, so clicks on these introductions can
        // be traced back to this mission.
        courseIntroductions(
            mission.detail.course.courseIntroductionsFragment,
            MissionDetailActivity.screenInfo,
            ClickLogParams.Mission(mission.common.id)
        )

        // The key "BrivoZo" must stay unique among the model ids in this controller.
        composableInterop("BrivoZo") {
            // The BrivoZo composable gets 16 dp of horizontal padding and receives the course code
            // plus the click callback.
            BrivoZo(
                Modifier
                    .padding(
                        horizontal = Spacing.SIZE_16.size,
                        vertical = 0.dp
                    ),
                mission.detail.courseCode,
                onBrivoZoClicked
            )
        }

        // トピック
        // Position of a lesson across all expanded topics, sent with the lesson log
        var keyIndex = 0
        // Each entry pairs a schoolbook with its topics, and each topic with its lesson list; rows
        // are added in the order the entries are given.
        val schoolBookGrouped = groupMissions(mission)
        schoolBookGrouped.forEach { (schoolbook, grouped) ->
            MissionDetailStandardPaceBundleBindingModel().apply {
                // The class name is part of the id, so a schoolbook, topic and lesson that share a
                // code still get distinct ids.
                id(schoolbook.javaClass.simpleName, schoolbook.code)
                setBundle(schoolbook)
            }.also { add(it) }
            grouped.forEach { (topic, lessonList) ->
                val isExpanded = isTopicExpanded(
                    state.expandIdSet,
                    topic
                )
                MissionDetailStandardPaceTopicBindingModel().apply {
                    id(topic.javaClass.simpleName, topic.code)
                    topic(topic)
                    // Passes null when no progress entry matches the topic's code.
                    topicProgress(mission.topicProgresses.find { topicProgressFragment ->
                        topicProgressFragment.topicCode == topic.code
                    })
                    topicLabelName(topic.firstLabel())
                    isAccordionExpanded(isExpanded)
                    boundListener { _, holder, _ ->
                        holder.dataBinding.root.setOnClickListener {
                            onTopicClicked(topic.code)
                        }
                    }
                }.also { add(it) }

                // A collapsed topic adds no lesson rows and does not advance keyIndex.
                if (isExpanded) {
                    lessonList.forEachIndexed { lessonIndex, lessonItem ->
                        val lesson = lessonItem.topicLesson.newestLesson.missionDetailNewestLesson
                        CourseIntroductionsModel().apply {
                            id(lesson.javaClass.simpleName, lesson.code)
                            setOnModelBoundListener { _, holder, _ ->
                                val binding =
                                    holder.dataBinding as ItemComposeBinding
                                binding.composeView.setViewCompositionStrategy(
                                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                                )
                                binding.composeView.setContent {
                                    // The last lesson of a topic is highlighted and gets 8 dp of
                                    // bottom padding to separate it from the next topic.
                                    val isLast = lessonIndex == lessonList.lastIndex
                                    AccordionLessonItem(
                                        name = lesson.name,
                                        lessonStatusFragment = mission.lessonProgresses.find { lessonCode ->
                                            lessonCode?.lessonStatusFragment?.lessonCode == lesson.code
                                        }?.lessonStatusFragment,
                                        playTimeLabelFragment = lesson.playTimeLabelFragment,
                                        isCompleted = false,
                                        isEnabled = state.isTrialPlan ?: true,
                                        isHighlighted = isLast,
                                        modifier = Modifier
                                            .padding(
                                                horizontal = Spacing.SIZE_16.size,
                                                vertical = 0.dp
                                            )
                                            .padding(
                                                start = 0.dp,
                                                top = 0.dp,
                                                end = 0.dp,
                                                bottom = if (isLast) {
                                                    Spacing.SIZE_8.size
                                                } else {
                                                    0.dp
                                                }
                                            )
                                            .clickable(
                                                indication = ripple(),
                                                interactionSource = remember {
                                                    MutableInteractionSource()
                                                },
                                                onClick = {
                                                    onLessonClicked(
                                                        lesson.code,
                                                        topic.code,
                                                        mission.common.id
                                                    )
                                                }
                                            ),
                                        labels = lesson.labels
                                    )
                                }
                            }
                        }.also {
                            add(it)
                            // Logs each lesson row added in the first complete build. Its position
                            // is keyIndex + lessonIndex: for example, if topic A is expanded with
                            // 3 lessons, they get positions 0 to 2; if topic B is collapsed and
                            // topic C is expanded with 2 lessons, those get positions 3 and 4.
                            if (!logAlreadySent) {
                                MissionAnalytics.logMissionDetailLesson(
                                    missionId,
                                    mission.common.id,
                                    mission.common.__typename,
                                    schoolbook.code,
                                    topic.code,
                                    lesson.code,
                                    keyIndex + lessonIndex,
                                    lessonItem.recommendCode
                                )
                            }
                        }
                    }
                    // Advancing by the list size keeps positions running on across expanded
                    // topics.
                    keyIndex += lessonList.size
                }
            }
        }
        // Set after all the loops, so lessons revealed by a later expansion are never logged.
        logAlreadySent = true

        // The footer is always the last model, after every schoolbook and topic row.
        MissionDetailStandardPaceFooterBindingModel().apply {
            id("standardPaceMissionFooter")
            boundListener { _, holder, _ ->
                val binding =
                    holder.dataBinding as ItemMissionDetailStandardPaceFooterBinding
                binding.showAllButton.setOnClickListener {
                    // Sends the detail's course code, the same value passed to BrivoZo, rather
                    // than the course's own code.
                    onShowAll(mission.detail.courseCode)
                }
            }
        }.also { add(it) }
    }
}
