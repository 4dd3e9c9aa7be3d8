package backhandler

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Lets back presses through only while [isEnabled] holds; until then they are consumed (written
 * from HomeFragment, which enables back once the home data is loaded).
 */
@Composable
fun BackHandlerEnabled(isEnabled: () -> Boolean) {
    // The handler is active while isEnabled returns false, and its empty body swallows the back
    // press; once isEnabled holds, back passes through.
    BackHandler(enabled = !isEnabled()) { }
}
