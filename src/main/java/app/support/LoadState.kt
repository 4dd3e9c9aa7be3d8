package app.support

sealed class LoadState {
    data object Loading : LoadState()
    data class Content<out T>(val data: T) : LoadState()
    data class Error(val throwable: Throwable) : LoadState()

    fun isLoading(): Boolean = this is Loading

    /**
     * The type parameter is erased, so callers must cast the returned data themselves.
     */
    fun dataOrNull(): Any? = (this as? Content<*>)?.data
    fun errorOrNull(): Throwable? = (this as? Error)?.throwable
}
