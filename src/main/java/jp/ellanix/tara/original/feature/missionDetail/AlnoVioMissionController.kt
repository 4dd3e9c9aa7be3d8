/*
 * Builds the mission detail list for one mission from four inputs: the mission, the set of
 * expanded topic codes, a course code and a flag that hides related course info. Each call to
 * buildModels emits models top to bottom in a fixed order: cover, guide, progress header, optional
 * related info, course introductions, then a card per bundle and a details row per topic. Only
 * expanded topics get lesson rows. Clicks on topics, lessons, related info and the guide go out
 * through constructor callbacks, so expanding a topic shows only after the caller sets data again
 * with a new expanded set.
 */
package jp.ellanix.tara.original.feature.missionDetail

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
import com.airbnb.epoxy.composableInterop
import analytics.mission.MissionAnalytics
import introduction.IntroductionSource
import app.apollo.adapters.MissionDetailBundle
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.ui.design_component.component.card.AccordionLessonItem
import jp.ellanix.tara.original.common.ui.design_component.component.card.firstLabel
import app.binding.ComposeHostBinding as ItemComposeBinding
import app.binding.StatusBinding as ItemMissionDetailAlnoVioHeaderBinding
import app.binding.ComposeContentBinding as ItemMissionDetailAlnoVioLessonBinding
import app.mission.Mission.AlnoVioMission
import app.alnovio.RegularExamPageRangeSettingGuide as AlnoVioGalsaFenGuide
import app.support.MissionProgressCalculator

/**
 * The four type arguments map in order to the buildModels parameters; any of the first three being
 * null yields no models at all.
 */
class AlnoVioMissionController(
    private val onTopicClicked: (topicCode: String) -> Unit,
    private val onLessonClicked: (
        lessonCode: String,
        topicCode: String,
        missionCode: String
    ) -> Unit,
    private val onRelatedInfoClicked: (code: String) -> Unit,
    private val onAlnoVioGalsaFenClicked: (SubjectCode, Boolean) -> Unit
) : Typed4EpoxyController<AlnoVioMission?, Set<String>?, String?, Boolean>() {
    /**
     * Set at the end of the first build that gets past the null checks, and never reset, so lesson
     * impressions are logged for that build only; lessons in topics expanded later are not logged.
     */
    private var logAlreadySent = false

    override fun buildModels(
        data: AlnoVioMission?,
        expandedTopicCodes: Set<String>?,
        courseCode: String?,
        isRelatedInfoHidden: Boolean
    ) {
        // These early returns happen before the flag is set, so a build with missing input leaves
        // logging armed for the next full build.
        if (data == null) return
        if (expandedTopicCodes == null) return
        if (courseCode == null) return

        missionDetailCover {
            id("missionDetailCover")
            imageUrl(data.common.imageUrl)
        }

        composableInterop(
            "AlnoVioGalsaFen",
            data.alnoVioGalsaFenGuideFragment
        ) {
            // The subject code is captured once so the guide gets the same value and the click
            // callback forwards it alongside the guide's Boolean.
            val subjectCode = data.course.subject.code
            AlnoVioGalsaFenGuide(
                alnoVioGalsaFenGuideFragment = data.alnoVioGalsaFenGuideFragment,
                subjectCode = subjectCode,
                onAlnoVioPageSettingClicked = { onAlnoVioGalsaFenClicked(subjectCode, it) },
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size
                )
            )
        }

        missionDetailHeader {
            id("alnoVioMissionHeader")
            setBundle(data)

            // A null result from the calculator falls back to 0, so the bar animates to empty
            // rather than failing.
            val progress =
                MissionProgressCalculator.calculateProgress(
                    progressCount = data.common.progressCount,
                    totalCount = data.common.totalCount
                )
                    ?: 0

            // Runs on every bind, including rebinds after scrolling, so the status flag below is
            // what keeps the animation from replaying.
            onBind { _, view, _ ->
                val binding = view.dataBinding as ItemMissionDetailAlnoVioHeaderBinding
                // The check is != true rather than == false so a status that was never set (null)
                // also starts the animation.
                if (binding.status != true) {
                    // With a single target value, ObjectAnimator animates from the bar's current
                    // progress to the target, over 1000 ms here.
                    ObjectAnimator.ofInt(binding.progressBar, "progress", progress).apply {
                        duration = 1000
                        interpolator = AccelerateDecelerateInterpolator()
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) = Unit

                            // Only a normal end marks the header done. A cancelled run leaves
                            // status unset, so the next bind animates again.
                            override fun onAnimationEnd(animator: Animator) {
                                binding.status = true
                            }

                            override fun onAnimationCancel(animator: Animator) = Unit

                            override fun onAnimationRepeat(animator: Animator) = Unit
                        })
                        start()
                    }
                }
            }
        }

        // When hidden, the related info row is left out completely, not just emptied.
        if (!isRelatedInfoHidden) {
            data.course.relatedInfo?.let { relatedInfo ->
                courseRelatedInfo {
                    id("relatedInfo")
                    setOnModelBoundListener { _, view, _ ->
                        (view.dataBinding as ItemComposeBinding).composeView.apply {
                            // Disposes the composition when the view leaves the window or is
                            // released from the RecyclerView pool, so recycled rows do not keep
                            // stale compositions.
                            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                            setContent {
                                MissionDetailComposables.CourseRelatedInfo(
                                    data.course.code,
                                    relatedInfo.courseRelatedInfoFragment,
                                    onRelatedInfoClicked
                                )
                            }
                        }
                    }
                }
            }
        }

        // Passes the mission id as the introduction source together with the activity's screen
        // info.
        courseIntroductions(
            data.course.courseIntroductionsFragment,
            MissionDetailActivity.screenInfo,
            IntroductionSource.Mission(data.common.id)
        )

        // Counts lessons of earlier expanded topics only, since it grows inside the expanded
        // branch. Example: expanded topic A with 3 lessons, collapsed B with 2, expanded C with 4
        // gives C's lessons positions 3 to 6.
        var cumulativeLessonCount = 0
        data.course.bundles.forEach { b ->
            val bundle = b.missionDetailBundle
            topicCard {
                // Prefixing the model class name keeps ids distinct from topic and lesson ids even
                // when codes coincide, which Epoxy needs for unique ids.
                id(b::class.java.simpleName, bundle.code)
                lessonSummary(bundle)
            }

            // One lookup per topic drives two things: whether its progress animates and whether
            // its lesson rows are emitted.
            bundle.topics.forEach { topic ->
                val isTopicExpanded =
                    isTopicExpanded(
                        expandedTopicCodes,
                        topic.missionDetailTopic
                    )
                topicDetails {
                    id(
                        MissionDetailBundle.Topic::class.java.simpleName,
                        topic.missionDetailTopic.code
                    )
                    setMission(topic.missionDetailTopic)
                    // Null when no topic progress entry has this topic's code.
                    setTopicProgress(data.topicProgresses.find { it.topicCode == topic.missionDetailTopic.code })
                    setTitle(topic.missionDetailTopic.firstLabel())
                    setProgressAnimated(isTopicExpanded)
                    // The click listener is set again on each bind, so it always reports this
                    // model's topic code.
                    setOnBoundListener { _, v, _ ->
                        v.dataBinding.root.setOnClickListener {
                            onTopicClicked(topic.missionDetailTopic.code)
                        }
                    }
                }

                if (isTopicExpanded) {
                    topic.missionDetailTopic.lessons.forEachIndexed { lessonPosition, lesson ->
                        lessonCard {
                            id(lesson::class.java.simpleName, lesson.code)
                            setLesson(lesson)
                            // Lesson content is set up in onBind, so each bind sets fresh Compose
                            // content for the reused view.
                            onBind { _, v, _ ->
                                (v.dataBinding as ItemMissionDetailAlnoVioLessonBinding).apply {
                                    composeView.apply {
                                        setViewCompositionStrategy(
                                            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                                        )
                                        setContent {
                                            // Only the final lesson of the topic is highlighted
                                            // and gets 8 dp of bottom padding, which closes off
                                            // the accordion.
                                            val isLast = lessonPosition == topic.missionDetailTopic.lessons.size - 1
                                            AccordionLessonItem(
                                                name = lesson.name,
                                                lessonStatusFragment = data.lessonProgresses.firstOrNull {
                                                    it?.lessonStatusFragment?.lessonCode == lesson.code
                                                }?.lessonStatusFragment,
                                                playTimeLabelFragment = lesson.playTimeLabelFragment,
                                                isCompleted = data.lastStudiedLesson?.topicCode == topic.missionDetailTopic.code &&
                                                        data.lastStudiedLesson?.lessonCode == lesson.code,
                                                labels = lesson.labels,
                                                isEnabled = isRelatedInfoHidden,
                                                isHighlighted = isLast,
                                                modifier = Modifier
                                                    .padding(horizontal = Spacing.SIZE_16.size)
                                                    .padding(bottom = if (isLast) Spacing.SIZE_8.size else 0.dp)
                                                    .clickable(
                                                        indication = ripple(),
                                                        interactionSource = remember { MutableInteractionSource() },
                                                        onClick = {
                                                            onLessonClicked(
                                                                lesson.code,
                                                                topic.missionDetailTopic.code,
                                                                data.common.id
                                                            )
                                                        }
                                                    )
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The lesson log is sent only on the first build of the models.
                        if (!logAlreadySent) {
                            // Position is global across expanded topics: the cumulative count plus
                            // the index inside this topic.
                            MissionAnalytics.logMissionDetailLesson(
                                impTimeMillis = courseCode,
                                missionId = data.common.id,
                                missionTypeName = data.common.__typename,
                                bundleCode = bundle.code,
                                topicCode = topic.missionDetailTopic.code,
                                lessonCode = lesson.code,
                                lessonPosition = cumulativeLessonCount + lessonPosition,
                                recommendReferrer = null
                            )
                        }
                    }
                    // Added after all of the topic's lessons are handled, so positions inside the
                    // topic start at the count from earlier expanded topics.
                    cumulativeLessonCount += topic.missionDetailTopic.lessons.size
                }
            }
        }
        // Placed after every loop, so the whole first build logs before the flag closes, however
        // many lessons it has.
        logAlreadySent = true
    }
}
