/*
 * Builds the mission detail screen as an Epoxy list from three inputs passed to setData: the
 * mission, the set of expanded bundle codes, and a read-only flag. buildModels emits a cover, a
 * progress header, an optional related-info block, the course introductions, then one row per
 * bundle, followed by its topic rows when that bundle's code is in the expanded set. Clicks on
 * bundles, topics and related info are passed to the constructor callbacks. Expansion state is not
 * held here, so it changes only when a new set is passed in and the models are rebuilt. The header
 * animates its progress bar once per binding and records that in the binding's isAnimated flag.
 */
package jp.ellanix.tara.original.feature.missionDetail

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.airbnb.epoxy.Typed3EpoxyController
import component.IndexedItemComposable
import app.binding.ComposeHostBinding as ItemComposeBinding
import app.binding.MissionProgressBinding as ItemMissionDetailTuningHeaderBinding
import app.binding.MissionDetailBinding as ItemMissionDetailTuningTopicBinding
import jp.ellanix.tara.original.common.ui.design_component.component.card.firstLabel
import app.mission.Mission
import app.support.MissionProgressCalculator
import introduction.IntroductionSource as ClickLogParams

/**
 * The callbacks are invoked from click listeners set in bind listeners, so they run on the UI
 * thread after the models are bound.
 */
class TuningMissionController(
    private val onBundleClicked: (String) -> Unit,
    private val onTopicClicked: IndexedItemComposable,
    private val onRelatedInfoClicked: (String) -> Unit,
) : Typed3EpoxyController<Mission.TuningSolmeRa?, Set<String>?, Boolean>() {

    @Suppress("detekt.ComplexMethod")
    override fun buildModels(mission: Mission.TuningSolmeRa?, expandedBundleCodes: Set<String>?, readOnly: Boolean) {
        // A null mission or a null expanded set produces no models at all, so the list is empty
        // rather than partly filled.
        mission ?: return
        expandedBundleCodes ?: return

        missionDetailCover {
            id("missionDetailCover")
            imageUrl(mission.common.imageUrl)
        }

        tuningMissionDetailHeader {
            id("tuningMissionDetailHeader")
            setTuningMission(mission)
            // A null result from the calculator shows as 0, so the bar animates to 0 instead of
            // being skipped.
            val progress = MissionProgressCalculator.calculateProgress(
                mission.common.progressCount,
                mission.common.totalCount,
            ) ?: 0
            // The cast and the animation run on every bind, but animateIfNeeded checks the
            // binding's isAnimated flag, so a bar that has finished animating is not animated
            // again.
            setOnModelBoundListener { _, binding, _ -> (binding.dataBinding as ItemMissionDetailTuningHeaderBinding).animateIfNeeded(progress) }
        }

        // In read-only mode the related-info block is left out, and the same flag is passed to
        // each topic row as setIsTrialPlan.
        if (!readOnly) {
            val course = mission.detail.course
            val relatedInfo = course.relatedInfo

            if (relatedInfo != null) {
                courseRelatedInfo {
                    id("relatedInfo")
                    setOnModelBoundListener { _, binding, _ ->
                        with((binding.dataBinding as ItemComposeBinding).composeView) {
                            // This frees the composition when the hosting view tree's lifecycle is
                            // destroyed, not when the view is detached on recycling.
                            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                            setContent {
                                MissionDetailComposables.CourseRelatedInfo(
                                    course.code,
                                    relatedInfo.courseRelatedInfoFragment,
                                    onRelatedInfoClicked,
                                )
                            }
                        }
                    }
                }
            }
        }

        courseIntroductions(
            mission.detail.course.courseIntroductionsFragment,
            MissionDetailActivity.screenInfo,
            ClickLogParams.Mission(id = mission.common.id),
        )

        // Bundles whose missionDetailBundle is null are dropped before any model is built.
        mission.detail.course.bundles.map { it.missionDetailBundle }.filterNotNull().forEach { bundle ->
            val isExpanded = expandedBundleCodes.any { it == bundle.code }

            missionDetailBundle {
                // Using the class name plus the bundle code as the ID keeps each row's ID stable
                // across rebuilds, which lets Epoxy diff the rows instead of replacing them.
                id(bundle.javaClass.simpleName, bundle.code)
                isAccordionExpanded(isExpanded)
                lesson(bundle)
                boundListener { _, binding, _ ->
                    binding.dataBinding.root.setOnClickListener {
                        onBundleClicked.invoke(bundle.code)
                    }
                }
            }

            if (isExpanded) {
                bundle.topics.map { it.missionDetailTopic }.filterNotNull().forEachIndexed { i, topic ->
                    codedLabel {
                        id(topic.javaClass.simpleName, topic.code)
                        setTopic(topic)
                        setTopicLabelName(topic.firstLabel())
                        // This flag marks whether the topic is the last entry in bundle.topics.
                        setIsBottomTopicItem(i == bundle.topics.lastIndex)
                        setIsTrialPlan(readOnly)
                        setOnModelBoundListener { _, binding, _ ->
                            (binding.dataBinding as ItemMissionDetailTuningTopicBinding).root.setOnClickListener {
                                onTopicClicked.invoke(
                                    topic.lessons.first().code,
                                    topic,
                                    bundle,
                                    mission.common.id,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun ItemMissionDetailTuningHeaderBinding.animateIfNeeded(progress: Int) {
        // A null flag counts as not animated, so only an explicit true skips the animation.
        if (isAnimated != true) {
            // The animator drives the bar's progress property by name, from its current value to
            // the target, for example from 0 to 40 over 1000 ms.
            val animator = ObjectAnimator.ofInt(progressBar, "progress", progress)
                .apply {
                    duration = 1000
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(
                        AnimationEndListener(
                            this@animateIfNeeded,
                        ),
                    )
                }
            animator.start()
        }
    }

    // Marks the header as animated once the progress animation has finished.
    private class AnimationEndListener(private val binding: ItemMissionDetailTuningHeaderBinding) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {}

        /**
         * The flag is set only when the animation ends, so a binding whose animation never reached
         * its end keeps an unset flag and animates again on its next bind.
         */
        override fun onAnimationEnd(animation: Animator) {
            binding.isAnimated = true
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }
}
