package navigation

/** Opens the news page (impl app/navigation3/NewsNavigator). */
interface NewsNavigation {
    /**
     * Takes no arguments, so the caller cannot pick what the page opens on.
     */
    fun openNews()
}
