/*
 * Builds the scrolling list for a review mission's detail screen from four inputs: the mission,
 * the set of expanded topic codes, a string that is forwarded to analytics, and a card-type flag.
 * Rows are added in a fixed order: a cover, a header with an animated progress bar, an optional
 * related-info Compose row, then one bundle row per subject, followed by its topic rows, with
 * lesson rows placed under each expanded topic. Taps only go out through the three constructor
 * callbacks, so the caller must call setData again with a new expanded set for an accordion to
 * open. Lesson impressions are logged only during the first complete build.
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
import com.airbnb.epoxy.Typed4EpoxyController
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.ui.design_component.component.card.AccordionLessonItem
import jp.ellanix.tara.original.common.ui.design_component.component.card.firstLabel
import app.binding.ComposeHostBinding as ItemComposeBinding
import app.binding.MissionDetailProgressBinding as ItemMissionDetailReviewHeaderBinding
import lesson.OnLessonClickListener
import app.mission.Mission
import app.support.MissionProgressCalculator

/**
 * The callbacks receive a topic code, a lesson's code together with its topic code and mission id,
 * and a related-info URL.
 */
class ReviewSolmeRaController(
    private val onTopicClicked: (topicCode: String) -> Unit,
    val onLessonClicked: OnLessonClickListener,
    val onRelatedInfoClicked: (url: String) -> Unit
) : Typed4EpoxyController<Mission.ReviewSolmeRa?, Set<String>?, String?, Boolean>() {

    /**
     * Becomes true at the end of the first build that gets past the null checks. Lessons that
     * appear only in later builds, for example after a topic is expanded, are never logged.
     */
    private var logAlreadySent = false

    override fun buildModels(
        reviewSolmeRa: Mission.ReviewSolmeRa?,
        expandedTopics: Set<String>?,
        mediaClassCode: String?,
        isCardTypeB: Boolean
    ) {
        // If any of the first three inputs is null, no rows are added and logAlreadySent stays
        // false, so logging waits for a build that has all its data.
        reviewSolmeRa ?: return
        expandedTopics ?: return
        mediaClassCode ?: return

        // カバー
        MissionDetailCoverModel().id("missionDetailCover").imageUrl(reviewSolmeRa.common.imageUrl)
            .also { add(it) }

        // ヘッダ
        MissionDetailReviewHeaderBindingModel().setStringId("reviewMissionHeader").setReviewMission(reviewSolmeRa)
            .apply {
                // A null result falls back to 0, so the animator always has an integer target.
                val progress = MissionProgressCalculator.calculateProgress(
                    progressCount = reviewSolmeRa.common.progressCount,
                    totalCount = reviewSolmeRa.common.totalCount
                ) ?: 0
                // This runs on every bind of the header, so the guard below is what stops the
                // animation from replaying.
                setOnBoundListener { _, view, _ ->
                    val binding = (view.dataBinding as ItemMissionDetailReviewHeaderBinding)
                    // The binding's loading flag marks the animation as done: it is set once the
                    // animation ends. A null or false value both allow the animation to run.
                    if (binding.loading != true) {
                        // With a single value, ObjectAnimator.ofInt animates from the bar's
                        // current progress to progress through setProgress, taking 1000 ms with
                        // ease-in and ease-out.
                        val animation =
                            ObjectAnimator.ofInt(binding.progressBar, "progress", progress)
                                .apply {
                                    duration = 1000
                                    interpolator = AccelerateDecelerateInterpolator()
                                }
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                binding.loading = true
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        }.let(animation::addListener)
                        animation.start()
                    }
                }
            }
            .also { add(it) }

        // The related-info row is added only when isCardTypeB is false and the course has
        // relatedInfo; otherwise the list goes straight from the header to the subjects.
        if (!isCardTypeB) {
            // 関連情報
            reviewSolmeRa.detail.course
                .let { reviewSolmeRaCourseNewest ->
                    reviewSolmeRaCourseNewest.relatedInfo
                        ?.let { relatedInfo ->
                            CourseIntroductionsModel().apply {
                                id("relatedInfo")
                                setOnModelBoundListener { _, view, _ ->
                                    val composeView =
                                        (view.dataBinding as ItemComposeBinding).composeView.apply {
                                            // The composition is disposed when the view tree's
                                            // lifecycle owner is destroyed, not when the row
                                            // detaches during scrolling.
                                            setViewCompositionStrategy(
                                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                                            )
                                        }
                                    // The content is set again on each bind, so it always reflects
                                    // the course and fragment captured in this build.
                                    composeView.setContent {
                                        MissionDetailComposables.CourseRelatedInfo(
                                            courseCode = reviewSolmeRaCourseNewest.code,
                                            courseRelatedInfoFragment = relatedInfo.courseRelatedInfoFragment,
                                            onRelatedInfoClicked = onRelatedInfoClicked
                                        )
                                    }
                                }
                            }.also { add(it) }
                        }
                }
        }

        // 教科
        var lessonIndex = 0
        groupBySubjectAndTopic(reviewSolmeRa).forEach { (subject, topicPair) ->
            MissionDetailReviewBundleBindingModel().setIds(subject.javaClass.simpleName, subject.code).setBundle(subject).also { add(it) }
            topicPair.forEach { (topic, lessons) ->
                val isExpandTopic = isTopicExpanded(expandedTopics, topic)

                // トピック
                MissionDetailReviewTopicBindingModel().setIds(topic.javaClass.simpleName, topic.code).setTopic(topic)
                    .setTopicLabelName(topic.firstLabel()).setAccordionExpanded(isExpandTopic)
                    .setOnBoundListener { _, view, _ ->
                        view.dataBinding.root.setOnClickListener {
                            // Only the topic code is reported here. Expansion changes only when
                            // the caller rebuilds the list with an updated expandedTopics set.
                            onTopicClicked(topic.code)
                        }
                    }
                    .also { add(it) }
                // A collapsed topic adds only its header row, and its lessons are neither shown
                // nor logged.
                if (isExpandTopic) {
                    // 授業
                    lessons.forEachIndexed { index, reviewSolmeRaTopicLesson ->
                        val item = reviewSolmeRaTopicLesson.topicLesson.newestLesson.missionDetailNewestLesson
                        // The id is built from the lesson's class name and code, so the same
                        // lesson code appearing under two expanded topics would give two rows the
                        // same id.
                        CourseIntroductionsModel().id(item.javaClass.simpleName, item.code)
                            .setOnModelBoundListener { _, view, _ ->
                                (view.dataBinding as ItemComposeBinding).composeView.apply {
                                    setViewCompositionStrategy(
                                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                                    )
                                    setContent {
                                        // The last lesson of a topic is flagged as final and gets
                                        // 8 dp of bottom padding. Every other lesson gets 0 dp.
                                        val isFinalIndex = index == lessons.lastIndex
                                        AccordionLessonItem(
                                            item.name,
                                            null,
                                            item.playTimeLabelFragment,
                                            false,
                                            isCardTypeB,
                                            isFinalIndex,
                                            Modifier
                                                .padding(horizontal = Spacing.SIZE_16.size)
                                                .padding(
                                                    bottom = isFinalIndex.let {
                                                        if (it) {
                                                            Spacing.SIZE_8.size
                                                        } else {
                                                            0.dp
                                                        }
                                                    },
                                                )
                                                .clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = ripple(),
                                                    onClick = {
                                                        onLessonClicked.onLessonClick(
                                                            item.code,
                                                            topic.code,
                                                            reviewSolmeRa.common.id,
                                                        )
                                                    },
                                                ),
                                            reviewSolmeRaTopicLesson.label.name,
                                            item.labels,
                                            false
                                        )
                                    }
                                }
                            }
                            .also { add(it) }
                        // lessonPosition runs across all expanded topics. For example, if the
                        // first expanded topic has 3 lessons at positions 0 to 2, the next
                        // expanded topic's first lesson is at position 3.
                        if (!logAlreadySent) {
                            // mediaClassCode is passed in as impTimeMillis, and the recommend code
                            // comes from each lesson entry.
                            MissionAnalytics.logMissionDetailLesson(
                                impTimeMillis = mediaClassCode,
                                missionId = reviewSolmeRa.common.id,
                                missionTypeName = reviewSolmeRa.common.__typename,
                                bundleCode = subject.code,
                                topicCode = topic.code,
                                lessonCode = item.code,
                                lessonPosition = lessonIndex + index,
                                recommendReferrer = reviewSolmeRaTopicLesson.recommendCode,
                            )
                        }
                    }
                    // Only expanded topics advance the running offset, because collapsed topics
                    // add no lesson rows.
                    lessonIndex += lessons.size
                }
            }
        }
        // This is set even when no lesson was logged, such as when every topic was collapsed on
        // the first full build.
        logAlreadySent = true
    }
}
