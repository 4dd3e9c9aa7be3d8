package feature.home.mission

/**
 * What the home mission carousel reports to its host (written from HomeFragment's implementation
 * and HomeMissionCarousel's calls).
 */
interface HomeListCallbacks {
    /** A not yet confirmed mission card starts its completion animation. */
    fun completeAllMissionSparkleEffect()

    /** The completion animation of [missionId]'s card has played. */
    fun flareAnimation(missionId: String)

    /** The mission card [missionId] was tapped. */
    fun tapNavigateMission(missionId: String)
}
