package permission

/**
 * Whether the two permissions study alarms need are held (written from its callers, the study-alarm
 * settings screen and its permission dialog): posting notifications and, from Android 12 on,
 * scheduling exact alarms ("alarms and reminders").
 */
data class AlarmPermissionState(
    val notificationGranted: Boolean,
    val alarmGranted: Boolean,
) {
    val isGranted: Boolean get() = notificationGranted && alarmGranted

    fun isNotificationGranted(): Boolean = notificationGranted

    fun isAlarmGranted(): Boolean = alarmGranted

    /**
     * JvmName keeps this function from clashing with the isGranted property's getter on the JVM.
     * Java callers use isGrantedNow().
     */
    @JvmName("isGrantedNow")
    fun isGranted(): Boolean = isGranted
}
