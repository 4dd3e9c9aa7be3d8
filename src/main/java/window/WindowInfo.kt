package window

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass

/**
 * The current window's size class (written from its caller, the page range screen, which reads
 * currentWindowInfo().sizeClass.widthClass; no definition stands in the source): the width class
 * is window-core's, computed from the configuration's window size in dp.
 */
class WindowInfo(val sizeClass: SizeClass) {
    class SizeClass(val widthClass: WindowWidthSizeClass)
}

@Composable
fun currentWindowInfo(): WindowInfo {
    // Read during composition, so a configuration change recomposes and recomputes the size class.
    val configuration = LocalConfiguration.current
    // Example: a configuration 700 dp wide gives MEDIUM, since the medium class covers 600 dp up
    // to 840 dp.
    val sizeClass = WindowSizeClass.compute(
        configuration.screenWidthDp.toFloat(),
        configuration.screenHeightDp.toFloat(),
    )
    return WindowInfo(WindowInfo.SizeClass(sizeClass.windowWidthSizeClass))
}
