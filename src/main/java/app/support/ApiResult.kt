/*
 * Wraps a cold Flow so that API calls can return results built from fixed values or an emitting
 * block, and transform them lazily.
 */
package app.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

data class ApiResult<T>(val flow: Flow<T>) {
    constructor(vararg elements: T)
        : this(flowOf(*elements))

    constructor(block: suspend FlowCollector<T>.() -> Unit)
        : this(flow<T>(block))

    /** The results as a flow (the name the report view models read). */
    fun toFlow(): Flow<T> = flow

    /**
     * Applies block to each value only while the wrapped flow is being collected, so nothing runs
     * until someone collects.
     */
    fun <R> map(block: (T) -> R): ApiResult<R> = ApiResult(
        object : Flow<R> {
            override suspend fun collect(collector: FlowCollector<R>) {
                flow.collect { value ->
                    collector.emit(block(value))
                }
            }
        }
    )
}
