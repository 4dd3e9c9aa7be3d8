// Stand-in (shim) for a minified kotlinx-coroutines name: he.runBlocking = kotlinx.coroutines.runBlocking.
package he

import kotlinx.coroutines.CoroutineScope

fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
