// Shim (not project code) for the minified lifecycle-runtime-compose name the kit's date picker reads
// (c_2.a = LifecycleEventEffect), handing on to the real library.
package d2

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

object c_2 {
    @Composable
    fun a(event: Lifecycle.Event, onEvent: () -> Unit) = LifecycleEventEffect(event, onEvent = onEvent)
}
