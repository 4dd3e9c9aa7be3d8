package app.logging

/** Events that can be logged. */
data class LogEvent(
    val level: LogLevel,
    val tag: String?,
    val message: String,
    val throwable: Throwable?,
)
