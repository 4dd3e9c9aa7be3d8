package app.alarm.usecase

/** Stores whether the study-alarm feature is switched on. */
fun interface SaveAlarmSetting {
    /**
     * Suspending write. true switches the feature on and false switches it off.
     */
    suspend operator fun invoke(enabled: Boolean)
}
