/*
 * Builds a user agent from the app version and device details, dropping every code point outside
 * 0x1F..0x7F, so for example an é in a model name disappears.
 */
package app.support

class UserAgentBuilder(
    versionName: String,
    osVersion: String,
    deviceManufacturerName: String,
    deviceModelName: String
) {
    val userAgent: String = "QLearnTaraAndroid/$versionName (Linux; Android $osVersion; $deviceManufacturerName $deviceModelName)"
        .codePoints().toArray()
        .filter { it in 0x1F..0x7F }
        .joinToString(separator = "") { String(intArrayOf(it), 0, 1) }
}
