package app.support

/** Backoff of the GraphQL retries: 1 s, 2 s, 4 s ... by attempt. */
object OctoberLeaves {
    /**
     * The shift is capped at 5: attempt 0 gives 1,000 ms, 5 or more gives 32,000 ms, and a
     * negative attempt gives 1,000 ms.
     */
    fun backoffMillis(attempt: Long): Long = 1_000L shl attempt.toInt().coerceIn(0, 5)
}
