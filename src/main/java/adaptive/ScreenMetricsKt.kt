/*
 * Builds a snapshot of the window's pixel size, per-axis dpi and density from an Activity, and
 * derives the smallest width in dp and the diagonal in inches from it; the composable caches one
 * snapshot per Activity.
 */
package adaptive

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.window.layout.WindowMetricsCalculator
import kotlin.math.hypot

internal fun Activity.toScreenMetrics(): ScreenMetrics {
    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
    return ScreenMetrics(
        width = windowMetrics.bounds.width(),
        height = windowMetrics.bounds.height(),
        xdpi = resources.displayMetrics.xdpi,
        ydpi = resources.displayMetrics.ydpi,
        densityDpi = resources.displayMetrics.density,
    )
}

/**
 * Shorter side in pixels divided by density; for example, 1080x2400 at density 2.75 gives about
 * 392.7 dp.
 */
val ScreenMetrics.smallestWidthDp: Dp
    get() = Dp(minOf(width, height) / densityDpi)

/**
 * Each side in pixels over its own axis dpi; for example, 1080/400 and 2400/400 give 2.7 and 6, so
 * the diagonal is about 6.58.
 */
val ScreenMetrics.diagonalInches: Double
    get() = hypot(
        (width / xdpi).toDouble(),
        (height / ydpi).toDouble()
    )

@Composable
fun rememberScreenMetrics(): ScreenMetrics {
    val activity = LocalContext.current as Activity
    // Keyed only on the activity, so a resize within the same Activity keeps the first snapshot.
    return remember(activity) { activity.toScreenMetrics() }
}
