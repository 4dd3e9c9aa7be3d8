/*
 * Delivers the non-null content of event wrappers from a StateFlow to a callback, either for a
 * composable's lifetime or while a lifecycle owner is started.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// Collects event contents for as long as this composable stays in the composition.
@Composable
fun StateFlow<EventWrapper<*>?>.collectEvent(block: (Any) -> Unit) {
    LaunchedEffect(Unit) {
        collect { eventWrapper ->
            eventWrapper?.content?.let { block(it) }
        }
    }
}

fun StateFlow<EventWrapper<*>?>.collectEventWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    block: (Any) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled on stop and restarted on start, and each restart first receives
        // the StateFlow's current value again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { eventWrapper -> eventWrapper?.content?.let {block(it)} }
        }
    }
}
