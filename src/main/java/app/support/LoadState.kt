/*
 * Models a load as Loading, Content with data, or Error with a throwable. The dataOrNull and
 * errorOrNull accessors return null for the other states.
 */
package app.support

sealed class LoadState<out T> {
    data object Loading : LoadState<Nothing>()
    data class Content<out T>(val data: T) : LoadState<T>()
    data class Error(val throwable: Throwable) : LoadState<Nothing>()

    fun isLoading(): Boolean = this is Loading
    /**
     * Renamed on the JVM so the getter does not clash with the isLoading() function.
     */
    @get:JvmName("isLoadingState")
    val isLoading: Boolean get() = isLoading()
    val dataOrNull: T? get() = dataOrNull()
    val errorOrNull: Throwable? get() = errorOrNull()

    fun dataOrNull(): T? = (this as? Content<T>)?.data
    fun errorOrNull(): Throwable? = (this as? Error)?.throwable
}
