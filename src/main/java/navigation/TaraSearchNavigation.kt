package navigation

/** Opens the search screen (implemented by app.launch.navigation.TaraSearchNavigationImpl; the Java placeholder stays out of the build). */
interface TaraSearchNavigation {
    /**
     * The one method to implement. open() only forwards here.
     */
    fun openTaraSearch()

    /** The form the main screen's launch-extras handler calls. */
    fun open() = openTaraSearch()
}
