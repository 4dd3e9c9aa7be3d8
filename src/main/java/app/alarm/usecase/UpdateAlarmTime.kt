package app.alarm.usecase

import kotlinx.datetime.LocalTime

/** Changes the time of day of one stored study alarm. */
fun interface UpdateAlarmTime {
    /**
     * Only the time of day changes, because LocalTime carries no date or time zone.
     */
    suspend operator fun invoke(id: Long, time: LocalTime)
}
