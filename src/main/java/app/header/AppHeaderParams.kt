package app.header

/** The app's own request headers, each a name with its value. */
data class AppHeaderParams(
    val platform: HeaderParam,
    val appVersion: HeaderParam,
    val deviceCategory: HeaderParam,
    val buildVariant: HeaderParam,
    val distributionPlatform: HeaderParam,
) {
    /**
     * version, buildType, first and second are computed aliases, not stored copies, so they always
     * equal their source.
     */
    val version: HeaderParam get() = appVersion
    val buildType: HeaderParam get() = buildVariant

    data class HeaderParam(val name: String, val value: String) {
        val first: String get() = name
        val second: String get() = value
    }
}
