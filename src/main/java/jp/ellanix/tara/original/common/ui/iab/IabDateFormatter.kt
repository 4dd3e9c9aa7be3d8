/*
 * Context extensions that format a LocalDate through string resources, passing the year, month
 * number and day of month as format arguments. One formats the given date, the other the date
 * seven days later.
 */
package jp.ellanix.tara.original.common.ui.iab

import android.content.Context
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import app.resources.ResourceIds

fun Context.formatDate(currentDate: LocalDate): String {
    return getString(
        ResourceIds.dateFormat,
        currentDate.year,
        currentDate.monthNumber,
        currentDate.dayOfMonth,
    )
}

// Formats the date seven days after currentDate
fun Context.formatCurrentWeek(currentDate: LocalDate): String {
    // Adding days rolls over month and year, so the 28th of a 31-day month becomes the 4th of the
    // next.
    val endDate = currentDate.plus(7, DateTimeUnit.DAY)
    return getString(
        ResourceIds.nextWeekDateFormat,
        endDate.year,
        endDate.monthNumber,
        endDate.dayOfMonth,
    )
}
