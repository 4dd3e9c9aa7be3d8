package app.alarm.usecase

/** Stores the default study alarms when none are stored yet. */
fun interface SaveDefaultAlarms {
    /**
     * Does nothing when alarms are already stored, so repeated calls add no duplicates.
     */
    suspend operator fun invoke()
}
