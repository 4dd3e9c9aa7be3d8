/*
 * Derives two scroll values from a position, the adapter's getOffset and getWidth results, and a
 * reverse flag: clampedOffset gives the thumb length and offset its position, and both are
 * recomputed from the fields on every call.
 */
package app.designsystem

internal class ScrollItemOffset(
    private val adapter: PagerAdapter,
    private val position: Int,
    private val offset: Float,
    private val reverse: Boolean,
) {
    private fun getTotalSize(): Float {
        return adapter.getOffset(position) + position
    }

    private fun getWidthSize(): Float {
        return getAdapterFraction() * adapter.getWidth()
    }

    fun getAdapterSize(): Float {
        // Example: position 100 and getOffset 300 give a total of 400 and a ratio of 0.25, so the
        // result is 25, then kept between offset and position.
        return (position * getPositionRatio()).coerceAtLeast(offset).coerceAtMost(position.toFloat())
    }

    private fun getAdapterFraction(): Float {
        val remaining = position - getAdapterSize()
        val range = getTotalSize() - position

        // The range equals getOffset(position), so a zero range returns 1 instead of dividing by
        // zero.
        return if (range == 0f) 1f else remaining / range
    }

    private fun getPositionRatio(): Float {
        return position / getTotalSize()
    }

    val offsetSize: Float
        get() = if (!reverse) getWidthSize() else position - getAdapterSize() - getWidthSize()

    // The names the scrollbar reads the thumb length and position under.
    fun clampedOffset(): Float = getAdapterSize()

    fun offset(): Float = offsetSize
}
