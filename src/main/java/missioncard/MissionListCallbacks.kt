package missioncard

/**
 * What the home's "all missions completed" animation reports to its host (written from
 * HomeFragment's implementation and HomeMissionAllCompleted's calls).
 */
interface MissionListCallbacks {
    /** The animation has played to its end. */
    fun expandMissionList()

    /** The animation starts. */
    fun completeAllMissionTapEffect()
}
