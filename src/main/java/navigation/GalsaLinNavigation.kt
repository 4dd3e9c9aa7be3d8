package navigation

/** Opens the high-school preparation reminder (impl app/navigation3/GalsaLinNavigator). */
interface GalsaLinNavigation {
    /**
     * Returns nothing, so the caller gets no result back.
     */
    fun openGalsaLin()
}
