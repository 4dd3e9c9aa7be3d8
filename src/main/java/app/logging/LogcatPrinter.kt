/*
 * Writes each LogEvent to logcat through android.util.Log, choosing the call by level and by
 * whether a throwable is attached.
 */
package app.logging

import android.util.Log

/** Prints [LogEvent]s to logcat. */
class LogcatPrinter {
    fun println(log: LogEvent) {
        // Reads the shared Log2.minLevel on every event and returns early when it ranks above the
        // event's level, so filtered events print nothing.
        if (Log2.minLevel > log.level) return
        // Each level uses the two-argument call without a throwable and the three-argument call
        // with one; a level matching none of these branches prints nothing.
        if (log.level == LogLevel.VERBOSE && log.throwable == null) Log.v(log.tag, log.message)
        else if (log.level == LogLevel.VERBOSE && log.throwable != null) Log.v(
            log.tag,
            log.message,
            log.throwable,
        )
        else if (log.level == LogLevel.DEBUG && log.throwable == null) Log.d(log.tag, log.message)
        else if (log.level == LogLevel.DEBUG && log.throwable != null) Log.d(
            log.tag,
            log.message,
            log.throwable,
        )
        else if (log.level == LogLevel.INFO && log.throwable == null) Log.i(log.tag, log.message)
        else if (log.level == LogLevel.INFO && log.throwable != null) Log.i(
            log.tag,
            log.message,
            log.throwable,
        )
        else if (log.level == LogLevel.WARN && log.throwable == null) Log.w(log.tag, log.message)
        else if (log.level == LogLevel.WARN && log.throwable != null) Log.w(
            log.tag,
            log.message,
            log.throwable,
        )
        else if (log.level == LogLevel.ERROR && log.throwable == null) Log.e(log.tag, log.message)
        else if (log.level == LogLevel.ERROR && log.throwable != null) Log.e(
            log.tag,
            log.message,
            log.throwable,
        )
    }
}
