package app.display

/** Delay before the next force-update check retry: 1 s, 2 s, 4 s ... by attempt. */
object OctoberLeaves {
    /**
     * Clamped to 0..5 after toInt(): 1 s up to 32 s, never more; negative attempts give 1 s.
     */
    fun retryDelayMillis(attempt: Long): Long = 1_000L shl attempt.toInt().coerceIn(0, 5)
}
