// Shims (not project code) for the minified kotlinx-datetime names the kit's date picker
// (app/elbetia/M3DatePicker.kt) reads to turn a LocalDate into the picker's milliseconds and back:
// h_2 = Instant (a = fromEpochMilliseconds), p_2 = TimeZone, q_2 = the TimeZone functions
// (a = atStartOfDayIn, then n = toEpochMilliseconds; c = toLocalDateTime, then d = its date).
// Both time zones the picker names are answered as UTC: Material's date picker counts its days in
// UTC milliseconds, so the day goes in and comes back out unchanged.
package se

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

object h_2 {
    object Companion {
        fun a(epochMilliseconds: Long): Instant = Instant.fromEpochMilliseconds(epochMilliseconds)
    }
}

object p_2 {
    object Companion {
        fun a(): TimeZone = TimeZone.UTC

        fun b(): TimeZone = TimeZone.UTC
    }
}

class InstantShim(private val instant: Instant) {
    fun n(): Long = instant.toEpochMilliseconds()
}

class LocalDateTimeShim(private val dateTime: LocalDateTime) {
    fun d(): LocalDate = dateTime.date
}

object q_2 {
    fun a(date: LocalDate, timeZone: TimeZone): InstantShim = InstantShim(date.atStartOfDayIn(timeZone))

    fun c(instant: Instant, timeZone: TimeZone): LocalDateTimeShim = LocalDateTimeShim(instant.toLocalDateTime(timeZone))
}
