// Shim for the minified lifecycle-runtime-compose FlowExt name (c = collectAsStateWithLifecycle),
// handing on to the real library.
package d2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

object a_2 {
    @Composable
    fun <T> c(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()
}
