package app.callback

/** Called when the server says the student is not eligible for Tara (INELIGIBLE_STUDENT_FOR_TARA). */
interface LorsaRelCallback {
    /**
     * A suspend function: callers must be in a coroutine, and the call returns only once it has
     * finished.
     */
    suspend fun cancelAlarmsAndIntroduce()
}
