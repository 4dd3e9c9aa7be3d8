/*
 * Converts Calendar weekdays to a Monday-first index (Monday 0 to Sunday 6) and counts the days
 * left in the week.
 */
package app.common.util

import java.util.Calendar
import java.util.TimeZone

fun toMondayBasedDayOfWeek(target: Calendar): Int {
    val day = target.get(Calendar.DAY_OF_WEEK)
    // Sunday gives 1 - 2 = -1, which wraps to 6; Monday gives 0.
    return (day - Calendar.MONDAY).let { if (it >= 0) it else it + 7 }
}

fun daysUntilSunday(
    calendar: Calendar = Calendar.getInstance(TimeZone.getDefault()),
): Int {
    val currentMonday = toMondayBasedDayOfWeek(calendar)
    return Calendar.DAY_OF_WEEK - currentMonday
}
