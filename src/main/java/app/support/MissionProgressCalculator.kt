package app.support

import util.split
import util.toHoursAndMinutes as minutesToHoursAndMinutes

/**
 * Study-time arithmetic the study record and weekly usage card call (written from their callers;
 * no definition stands in the source): a duration in seconds as hours (null under an hour) and
 * minutes, or as whole minutes.
 */
object MissionProgressCalculator {
    /**
     * Gives the same result as toHoursAndMinutes; both names exist for their callers.
     */
    fun toHourAndMinute(seconds: Int): Pair<Int?, Int> = toHoursAndMinutes(seconds)

    fun toHoursAndMinutes(seconds: Int): Pair<Int?, Int> = minutesToHoursAndMinutes(toMinutes(seconds))

    /**
     * Integer division drops leftover seconds: 119 gives 1 and 59 gives 0.
     */
    fun toMinutes(seconds: Int): Int = seconds / 60

    // The elementary report's time label: minutes and seconds, each null when zero.
    fun calculate(seconds: Int): Pair<Int?, Int?> = split(seconds)

    // Mission detail's progress bars: the share of done lessons in percent, null without lessons.
    fun calculateProgress(progressCount: Int, totalCount: Int): Int? =
        if (totalCount <= 0) null else progressCount * 100 / totalCount
}
