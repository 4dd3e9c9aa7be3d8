/*
 * An exception whose message is the string form of the given screen metrics.
 */
package app.distribution.route

import adaptive.ScreenMetrics

data class IncorrectScreenSizeCalculationException(
    private val screenMetrics: ScreenMetrics
) : Exception(screenMetrics.toString())
