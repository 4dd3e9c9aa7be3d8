package navigation

/** Opens account registration (impl app/navigation3/AccountRegisterNavigator). */
interface AccountRegisterNavigation {
    /**
     * Returns nothing, so the caller gets no result from the opened screen.
     */
    fun openAccountRegister()
}
