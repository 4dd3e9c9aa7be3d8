package adaptive

/**
 * The window's size in pixels with the display's dpi on each axis and its density scale
 * (written from its callers).
 */
data class ScreenMetrics(
    val width: Int,
    val height: Int,
    val xdpi: Float,
    val ydpi: Float,
    val densityDpi: Float,
)
