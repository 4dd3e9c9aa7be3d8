package navigation

/**
 * The elementary study report destination, written from its implementation
 * (app.navigation3.ElementaryDrataViaNavigator; no definition stands in the source): opens the
 * report on its daily or weekly tab.
 */
interface ElementaryDrataViaNavigation {
    /**
     * Each opens the report on its own tab; neither returns a result.
     */
    fun openWeeklyDrataVia()

    fun openDailyDrataVia()
}
