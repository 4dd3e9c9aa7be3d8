// Stand-in (shim) for minified kotlinx-coroutines flow names: ke.first = Flow.first,
// ke.f_2 = Flow, ke.h_2.E = flowOf (single value).
package ke

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first as firstOf

suspend fun <T> Flow<T>.first(): T = firstOf()

typealias f_2<T> = Flow<T>

object h_2 {
    fun <T> E(value: T): Flow<T> = flowOf(value)
}
