/*
 * Decides whether the screen's shorter side is under 600 dp by comparing it in pixels against 600
 * multiplied by the system density.
 */
package adaptive

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import kotlin.math.min

/**
 * dpからpixelに変換する．
 */
private fun Int.toDp(): Float {
    val density = Resources.getSystem().displayMetrics.density
    return this * density
}

/**
 * コンテキストが短辺600 dp未満のスクリーンのものかを判断する．
 *
 * @return コンテキストが短辺600 dp未満のスクリーンのものであればtrue．
 */
internal fun Context.isCompactWidth(): Boolean {
    val screenWidthDp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowManager = getSystemService(WindowManager::class.java)
        val windowMetrics = windowManager!!.maximumWindowMetrics
        val bounds = windowMetrics.bounds
        // Uses the maximum window bounds, so a split or resized window does not change the result.
        min(bounds.width(), bounds.height())
    } else {
        val displaySize = Point()
        @Suppress("DEPRECATION")
        getSystemService(WindowManager::class.java)?.defaultDisplay?.getRealSize(displaySize)
        // If the WindowManager or the display is null, the point stays 0x0 and the check returns
        // true.
        min(displaySize.x, displaySize.y)
    }

    // For example, at density 2.75 the threshold is 1650 px, so a 1080 px short side counts as
    // compact.
    return screenWidthDp < 600.toDp()
}
