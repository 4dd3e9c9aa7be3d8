package navigation

/** Opens my page: the default page, its profile tab or its settings tab (impl app/navigation2/MyPageNavigator). */
interface MyPageRoutes {
    /**
     * Each call only navigates. None of them returns a result to the caller.
     */
    fun openMyPage()

    fun openMyPageTab()

    fun openMyPageSettings()
}
