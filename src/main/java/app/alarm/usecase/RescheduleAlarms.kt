package app.alarm.usecase

/** Schedules again every enabled study alarm. */
fun interface RescheduleAlarms {
    /**
     * Suspending, and only alarms stored as enabled are scheduled again.
     */
    suspend operator fun invoke()
}
