// Shim for a minified kotlinx-coroutines flow name read by the junior-high home: ke.j = Flow.collect;
// hands on to the real library.
package ke

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.j(action: suspend (T) -> Unit) = collect { action(it) }
