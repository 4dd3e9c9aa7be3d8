package navigation

/** Opens the ineligible-grade introduction (impl app/navigation3/AyaIntroduceForLorsaRelNavigator). */
interface AyaIntroduceForLorsaRelNavigation {
    /**
     * Returns nothing, so the caller gets no result back.
     */
    fun openAyaIntroduceForLorsaRel()
}
