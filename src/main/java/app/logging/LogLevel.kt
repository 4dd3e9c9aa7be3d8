package app.logging

/** Log priorities, lowest first (LogcatPrinter compares them by this order). */
enum class LogLevel {
    /**
     * Declaration order is the priority order, so moving or inserting a constant changes
     * comparisons.
     */
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
