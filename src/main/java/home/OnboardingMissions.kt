package home

import app.graphql.operations.HomeQuery
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

/**
 * The synthetic onboarding mission the junior-high home puts first in the mission list while
 * onboarding is unfinished (written from HomeViewModel, its caller). Its id is the one the view
 * model and HomeFragment's spotlight use; a blank image URL makes the mission card show the
 * onboarding header drawable.
 */
object OnboardingMissions {
    /**
     * The view model and the spotlight both match on this id, so it must stay the same in all
     * three places.
     */
    private const val ID = "onboarding_mission"

    /**
     * totalCount is always 1, so the card reads 0/1 while open and 1/1 once completed; progress is
     * fixed here, not counted.
     */
    private fun onboardingMission(status: MissionStatus, progressCount: Int) = HomeQuery.Mission(
        __typename = "OnboardingMission",
        id = ID,
        imageUrl = "",
        status = status,
        name = "はじめてのミッション",
        subtitle = null,
        totalCount = 1,
        progressCount = progressCount,
        recommendCode = null,
    )

    /** The home data with the onboarding mission, still open, first in the list. */
    fun withOpenOnboardingMission(data: HomeQuery.Data): HomeQuery.Data =
        data.copy(missions = listOf(onboardingMission(MissionStatus.open, 0)) + data.missions)

    /** The home data with the onboarding mission, completed but not yet confirmed, first in the list. */
    fun withCompletedOnboardingMission(data: HomeQuery.Data): HomeQuery.Data =
        data.copy(missions = listOf(onboardingMission(MissionStatus.completed_not_confirmed, 1)) + data.missions)
}
