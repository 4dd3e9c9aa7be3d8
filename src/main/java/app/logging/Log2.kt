package app.logging

import java.io.Flushable

/** Global interface to the logging system. */
object Log2 {
    /** The [LogLevel] of the lowest priority log that will be processed. */
    @JvmStatic
    var minLevel: LogLevel = LogLevel.WARN

    /** Logs a VERBOSE message. */
    @JvmStatic
    fun verbose(tag: String?, message: String, throwable: Throwable? = null) {
        log(LogLevel.VERBOSE, tag, message, throwable)
    }

    /** Logs a DEBUG message. */
    @JvmStatic
    fun debug(tag: String?, message: String, throwable: Throwable? = null) {
        log(LogLevel.DEBUG, tag, message, throwable)
    }

    /** Logs an INFO message. */
    @JvmStatic
    fun info(tag: String?, message: String, throwable: Throwable? = null) {
        log(LogLevel.INFO, tag, message, throwable)
    }

    /** Logs a WARN message. */
    @JvmStatic
    fun warn(tag: String?, message: String, throwable: Throwable? = null) {
        log(LogLevel.WARN, tag, message, throwable)
    }

    /** Logs an ERROR message. */
    @JvmStatic
    fun error(tag: String?, message: String, throwable: Throwable? = null) {
        log(LogLevel.ERROR, tag, message, throwable)
    }

    /** Flushes every printer that is [Flushable], ignoring failures. */
    fun flush() {
        // As the list stands, LogcatPrinter is not Flushable, so this loop does nothing until a
        // flushable printer is added.
        printers.filterIsInstance<Flushable>().forEach {
            // A failing printer must not stop the others from flushing or throw out of flush.
            runCatching { it.flush() }
        }
    }

    /**
     * Declared after the public methods but initialized when the object loads, so it is ready
     * before any log call.
     */
    private val printers: List<LogcatPrinter> = listOf(
        LogcatPrinter(),
    )

    private fun log(level: LogLevel, tag: String?, message: String, throwable: Throwable?) {
        val log = LogEvent(level = level, tag = tag, message = message, throwable = throwable)
        // Level filtering is left to each printer, so every event reaches every printer.
        printers.forEach { it.println(log) }
    }
}
