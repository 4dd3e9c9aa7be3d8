package app.alarm.usecase

/** Cancels every scheduled study alarm. */
fun interface CancelAllAlarms {
    /**
     * Suspending, so the caller resumes only after the cancel call returns.
     */
    suspend operator fun invoke()
}
