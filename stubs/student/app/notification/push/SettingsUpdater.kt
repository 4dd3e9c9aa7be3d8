// Stand-in for the KARTE push-settings update (the marketing SDK is not served): keeps the last values it was given.
package app.notification.push

object SettingsUpdater {
    var last: Pair<Boolean, Boolean>? = null
        private set

    fun update(studyPushEnabled: Boolean, promotionPushEnabled: Boolean) {
        last = studyPushEnabled to promotionPushEnabled
    }
}
