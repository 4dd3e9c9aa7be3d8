package converters

import kotlinx.datetime.LocalTime

/**
 * Room type converter of the `localTime` column (written from AlarmDaoImpl): the time of day is
 * stored as its second of the day.
 */
class LocalTimeConverter {
    /**
     * Null maps to null both ways; 07:30 is stored as 27000.
     */
    fun fromTimeOfDay(value: LocalTime?): Int? = value?.toSecondOfDay()

    fun toTimeOfDay(value: Int?): LocalTime? = value?.let { LocalTime.fromSecondOfDay(it) }
}
