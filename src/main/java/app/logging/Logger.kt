/*
 * Every function here and in ErrorReporter forwards straight to Timber and keeps no state. Several
 * names share one level: report, recordException, error and e log at error level, d and debug at
 * debug, i and log at info, and warn at warn.
 */
package app.logging

import timber.log.Timber

/**
 * The app's logger: messages and errors go to the planted trees (Timber), so that the crash
 * reporting tree planted by TaraApp receives the errors.
 */
object Logger {
    /**
     * This property is the ErrorReporter object itself, so calling through it or through
     * Logger.ErrorReporter does the same thing.
     */
    val errorReporter: ErrorReporter = ErrorReporter

    object ErrorReporter {
        fun plant(tree: Timber.Tree) = Timber.plant(tree)

        fun report(throwable: Throwable) = Timber.e(throwable)

        fun report(message: String) = Timber.e(message)

        fun error(throwable: Throwable) = Timber.e(throwable)

        fun d(throwable: Throwable, message: String) = Timber.d(throwable, message)

        fun log(message: String) = Timber.i(message)
    }

    fun report(throwable: Throwable) = Timber.e(throwable)

    fun report(message: String) = Timber.e(message)

    fun recordException(throwable: Throwable) = Timber.e(throwable)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun d(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun i(message: String) = Timber.i(message)

    fun log(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)
}
