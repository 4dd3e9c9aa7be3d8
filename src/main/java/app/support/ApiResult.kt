package app.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

data class ApiResult(val flow: Flow<Any?>) {
    constructor(vararg elements: Any?)
        : this(flowOf(*elements))

    constructor(block: suspend FlowCollector<Any?>.() -> Unit)
        : this(flow<Any?>(block))

    fun map(block: (Any?) -> Any?): ApiResult = ApiResult(
        object : Flow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) {
                flow.collect { value ->
                    collector.emit(block(value))
                }
            }
        }
    )
}
