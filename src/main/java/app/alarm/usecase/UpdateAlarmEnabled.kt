package app.alarm.usecase

/** Switches one stored study alarm on or off. */
fun interface UpdateAlarmEnabled {
    /**
     * id is the stored alarm's key, and enabled is the new state, not a toggle.
     */
    suspend operator fun invoke(id: Long, enabled: Boolean)
}
