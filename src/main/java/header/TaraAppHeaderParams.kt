/*
 * Groups five key and value pairs, one each for the app's platform, version, device category,
 * build type and distribution platform.
 */
package header

data class TaraAppHeaderParams(
    val appPlatform: HeaderParam,
    val appVersion: HeaderParam,
    val appDeviceCategory: HeaderParam,
    val appBuildType: HeaderParam,
    val appDistributionPlatform: HeaderParam,
) {
    data class HeaderParam(
        val key: String,
        val value: String,
    )
}
