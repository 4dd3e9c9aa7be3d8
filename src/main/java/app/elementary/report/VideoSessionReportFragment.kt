/*
 * Holds a video session's elapsed seconds, an optional completion count and an optional finish
 * time.
 */
package app.elementary.report

data class VideoSessionReportFragment(
    val elapsedSec: Int,
    val cumulativeCompletionCount: Int?,
    val finishedAt: se.l_2?,
) : A4.w_2.a_2
