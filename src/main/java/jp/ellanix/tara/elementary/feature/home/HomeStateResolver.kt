/*
 * Chooses one HomeState from onboarding progress, home data and a start-up flag by checking
 * conditions in a fixed priority order and returning at the first match.
 */
package jp.ellanix.tara.elementary.feature.home

import app.home.HomeData
import homedata.shouldShowBadgeEarned
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint

object HomeStateResolver {
    fun resolve(
        savepoint: ElementaryOnboardingSavepoint?,
        homeData: HomeData,
        isStartUp: Boolean
    ): HomeState {
        // Onboarding outranks the badge, then mission completion, then empty missions, then
        // start-up. For example, isStartUp true with a badge to show yields
        // AchievementBadgeEarned.
        if (savepoint != null) {
            return HomeState.Onboarding(savepoint)
        }
        if (
            homeData.enableAchievementBadge &&
            homeData.achievementBadgeEarnedFragment.shouldShowBadgeEarned()
        ) {
            return HomeState.AchievementBadgeEarned(
                homeData.achievementBadgeEarnedFragment
            )
        }
        if (homeData.isCompletedNotConfirmed) {
            return HomeState.MissionAllCompleted
        }
        if (homeData.hasNoRecommendedLessons) {
            return HomeState.MissionEmpty
        }
        if (isStartUp) {
            return HomeState.StartUp
        }
        return HomeState.Normal
    }
}
