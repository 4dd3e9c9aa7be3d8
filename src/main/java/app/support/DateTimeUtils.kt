/*
 * Date helpers built on kotlinx-datetime: a Japanese weekday name set for date formats, a date
 * comparison, and the current date and time read from the system clock.
 */
package app.support

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.toLocalDateTime

object DateTimeUtils {
    /**
     * Ordered Monday to Sunday, which is the order DayOfWeekNames expects.
     */
    private val WEEKDAY_LABELS = DayOfWeekNames(listOf("月", "火", "水", "木", "金", "土", "日"))

    fun DateTimeFormatBuilder.WithDate.applyWeekdayLabels() {
        dayOfWeek(WEEKDAY_LABELS)
    }

    fun LocalDate.isBefore(other: LocalDate) = this < other

    /**
     * Uses the device's default time zone, so near midnight the result can differ from the UTC
     * date.
     */
    fun LocalDate.Companion.today() = LocalDateTime.nowIn().date

    fun LocalDateTime.Companion.nowIn(timeZone: TimeZone = TimeZone.currentSystemDefault()) =
        Clock.System.now().toLocalDateTime(timeZone)
}
