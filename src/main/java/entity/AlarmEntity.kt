package entity

import java.time.DayOfWeek
import kotlinx.datetime.LocalTime

/**
 * A row of the `alarms` table (written from AlarmDao / AlarmDaoImpl and the table schema in
 * AppDatabase_Impl): one weekly study alarm, repeated on one day of the week at a local time.
 */
data class AlarmEntity(
    val id: Long,
    val localTime: LocalTime,
    val isEnabled: Boolean,
    val repeatOnDayOfWeek: DayOfWeek,
)
