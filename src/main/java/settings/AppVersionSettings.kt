package settings

/** Remembers the newest app version code the user has run (kept in memory for the process). */
object AppVersionSettings {
    /**
     * Null until it is set; clear() makes it unset again. The value is lost when the process ends.
     */
    private var latestVersionCode: Int? = null

    fun clear() {
        latestVersionCode = null
    }

    fun setLatestVersionCode(versionCode: Int) {
        latestVersionCode = versionCode
    }

}
