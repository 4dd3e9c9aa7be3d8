/*
 * Retry settings: a duration defaulting to five seconds and three attempts.
 */
package app.config

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class RetryConfig(
    val duration: Duration = 5.seconds,
    val attempts: Int = 3,
)
