/*
 * Holds one snapshot of the home screen's data, built from the recommended-lessons state and the
 * home query, and derives flags from the animation status of that state and of each lesson. Each
 * derived property is a getter with no backing field, so it is recomputed from
 * recommendedLessonsState on every read.
 */
package app.home

import app.achievement.AchievementBadgeEarnedFragment
import app.lesson.adapter.AchievementBadgeStatusBarItemFragment
import app.mission.mutation.MissionMutation
import jp.ellanix.tara.core.apolloSchema.type.CalvoTraLockedStatus
import jp.ellanix.tara.core.apolloSchema.type.RecommendedLessonAnimationStatus

data class HomeData(
    val recommendedLessonsState: MissionMutation.RecommendedLessonsState,
    val achievementBadgeStatusBarItemFragment: AchievementBadgeStatusBarItemFragment,
    val achievementBadgeEarnedFragment: AchievementBadgeEarnedFragment,
    val consecutiveDaysCount: Int,
    val landenixCoinCount: Int,
    val calvoTraLockedStatus: CalvoTraLockedStatus,
    val enableAchievementBadge: Boolean,
) {
    /**
     * Keeps only lessons whose own card status is completedNotConfirmed, separate from the
     * state-wide status that isCompletedNotConfirmed checks; an empty lesson list gives an empty
     * result, which makes hasCompletedNotConfirmedLessons false.
     */
    val completedNotConfirmedLessons
        get() =
            recommendedLessonsState.lessons.filter {
                it.missionCardFragment.animationStatus == RecommendedLessonAnimationStatus.completedNotConfirmed
            }
    val isCompletedConfirmed: Boolean
        get() = recommendedLessonsState.animationStatus == RecommendedLessonAnimationStatus.completedConfirmed
    val isCompletedNotConfirmed: Boolean
        get() = recommendedLessonsState.animationStatus == RecommendedLessonAnimationStatus.completedNotConfirmed
    val hasCompletedNotConfirmedLessons: Boolean
        get() = completedNotConfirmedLessons.isNotEmpty()
    val hasNoRecommendedLessons: Boolean
        get() = recommendedLessonsState.lessons.isEmpty()
    val isNotCompleted: Boolean
        get() = recommendedLessonsState.animationStatus == RecommendedLessonAnimationStatus.notCompleted
}
