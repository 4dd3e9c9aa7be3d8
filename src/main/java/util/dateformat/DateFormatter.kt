/*
 * Formats dates as unpadded month-day text and checks dates against the current day. Both format
 * lambdas build the same pattern, and a LocalDate.Format is created from one of them on every
 * call.
 */
package util.dateformat

import app.elementary.report.WeeklyUsageFragment
import app.support.DateTimeUtils.today
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

object DateFormatter {
    // e.g., "M月d日"
    private val MonthDayFormatLambda: DateTimeFormatBuilder.WithDate.() -> Unit = {
        val padding = Padding.NONE
        monthNumber(padding)
        char('月')
        dayOfMonth(padding)
        char('日')
    }

    // e.g., "M月d日"
    private val MonthDayRangeFormatLambda: DateTimeFormatBuilder.WithDate.() -> Unit = {
        val padding = Padding.NONE
        monthNumber(padding)
        char('月')
        dayOfMonth(padding)
        char('日')
    }

    fun formatDate(date: LocalDate): String =
        date.format(LocalDate.Format(MonthDayFormatLambda))

    /**
     * For 5 March and 9 March this returns "3月5日 - 3月9日", and nothing checks that dateFrom comes
     * before dateTo.
     */
    fun formatDateRange(dateFrom: LocalDate, dateTo: LocalDate): String {
        val monthDayFormat = LocalDate.Format(MonthDayRangeFormatLambda)
        val formattedDateFrom = dateFrom.format(monthDayFormat)
        val formattedDateTo = dateTo.format(monthDayFormat)
        return "$formattedDateFrom - $formattedDateTo"
    }

    /**
     * The range includes both ends, so a one-day range matches only on that day, and the result is
     * false whenever dateFrom is after dateTo.
     */
    fun isInDateRange(dateFrom: LocalDate, dateTo: LocalDate): Boolean {
        val today = LocalDate.today()
        return dateFrom <= today && today <= dateTo
    }

    fun isToday(date: LocalDate): Boolean =
        date == LocalDate.today()

    /**
     * This is true only when elapsedSec is exactly zero.
     */
    fun hasNoWeeklyUsage(weeklyUsageFragment: WeeklyUsageFragment): Boolean =
        weeklyUsageFragment.elapsedSec == 0
}
