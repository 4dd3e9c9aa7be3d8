package app.support

/**
 * A one-shot event held in a StateFlow: [content] gives the value the first time it is read and
 * null afterwards, so a collector that sees the replayed value again does not act twice.
 */
class EventWrapper<out T>(private val value: T) {
    private var handled = false

    val content: T?
        get() = if (handled) null else value.also { handled = true }

    /**
     * Reading the value here does not mark it handled, so content still returns it once
     * afterwards.
     */
    fun peekContent(): T = value
}
