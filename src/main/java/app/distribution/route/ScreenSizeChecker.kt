package app.distribution.route

import adaptive.ScreenMetrics
import adaptive.diagonalInches
import adaptive.smallestWidthDp

import e1.h_2

import kotlin.math.abs

object ScreenSizeChecker {
    private val tabletMinWidthDp: Float = h_2.o(600f)

    /**
     * Lets values that differ only by rounding, such as 7.8999999 against 7.9, count as equal.
     */
    private fun isClose(a: Double, b: Double, tolerance: Double = 1e-6): Boolean =
        abs(a - b) < tolerance

    private fun isGreaterOrEqual(a: Double, b: Double): Boolean =
        a > b || isClose(a, b)

    private fun isGreaterOrEqual(a: Float, b: Float): Boolean =
        isGreaterOrEqual(a.toDouble(), b.toDouble())

    // A small diagonal combined with a tablet-sized width is reported as a likely miscalculation,
    // but the screen is still treated as large.
    fun checkAndReport(screenMetrics: ScreenMetrics): Boolean {
        val diagonalInches = screenMetrics.diagonalInches
        if (isGreaterOrEqual(diagonalInches, 7.9)) {
            return true
        }

        val smallestWidthDp = screenMetrics.smallestWidthDp.value
        // Below the tablet width, a small diagonal is taken at face value as a small screen.
        if (!isGreaterOrEqual(smallestWidthDp, tabletMinWidthDp)) {
            return false
        }

        // Reached only with a diagonal under 7.9 inches but a tablet-sized width; the case is
        // reported and still treated as large.
        df.a_2.a.c(IncorrectScreenSizeCalculationException(screenMetrics))
        return true
    }
}
