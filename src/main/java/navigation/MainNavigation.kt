package navigation

/** Opens the junior-high main screen (implemented by app.launch.navigation.MainNavigationImpl). */
interface MainNavigation {
    fun launchMain(destination: NavDestination?)

    /**
     * openRoot and navigateUp do the same thing: both launch main with no destination.
     */
    fun openRoot() = launchMain(null)

    fun navigate(destination: NavDestination) = launchMain(destination)

    fun navigateUp() = launchMain(null)
}
