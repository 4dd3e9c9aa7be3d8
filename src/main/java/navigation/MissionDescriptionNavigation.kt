package navigation

/** Opens the mission description screen (implemented by app.launch.navigation.MissionDescriptionNavigationImpl). */
interface MissionDescriptionNavigation {
    /**
     * Returns nothing, so the caller gets no result back.
     */
    fun openMissionDescription()
}
