/*
 * Exposes whether the Activity is in multi-window mode as Compose state, starting from the current
 * mode and updated by a listener for as long as the call stays in composition.
 */
package adaptive

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.app.MultiWindowModeChangedInfo

@Composable
public fun ComponentActivity.rememberSplitViewState(): Boolean {
    // The listener writes this value, so every composable that reads the returned Boolean
    // recomposes when the mode changes.
    var isInMultiWindow by remember { mutableStateOf(isInMultiWindowMode) }
    DisposableEffect(Unit) {
        // 同じリスナーを登録・解除できるように変数に保持する
        val listener: (MultiWindowModeChangedInfo) -> Unit = { info ->
            isInMultiWindow = info.isInMultiWindowMode
        }
        addOnMultiWindowModeChangedListener(listener)
        onDispose { removeOnMultiWindowModeChangedListener(listener) }
    }
    return isInMultiWindow
}
