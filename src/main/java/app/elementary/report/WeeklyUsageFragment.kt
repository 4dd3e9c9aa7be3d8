/*
 * Holds a total elapsedSec and a list of per-date usages whose entries may be null.
 */
package app.elementary.report

data class WeeklyUsageFragment(
    val elapsedSec: Int,
    val dailyUsages: List<DailyUsage?>,
) : A4.w_2.a_2 {
    data class DailyUsage(
        val date: se.i_2,
        val elapsedSec: Int,
    )
}
