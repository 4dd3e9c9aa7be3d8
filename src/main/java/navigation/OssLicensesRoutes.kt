package navigation

/** Opens the open-source licences screen (impl app/navigation2/OssLicensesNavigator). */
interface OssLicensesRoutes {
    /**
     * No arguments: the licences screen needs nothing from its caller.
     */
    fun openOssLicenses()
}
