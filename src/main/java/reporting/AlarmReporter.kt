package reporting

/**
 * Written from its callers (prilerio.PrileRioReporter implements it; the elementary home view model
 * sends through it): reports the current study-alarm settings to analytics.
 */
interface AlarmReporter {
    /**
     * Suspends, so it runs inside a coroutine and the caller's scope bounds the report.
     */
    suspend fun reportAlarmSettings()
}
