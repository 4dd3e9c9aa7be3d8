package alarm2

import java.time.DayOfWeek
import kotlinx.datetime.LocalTime

/**
 * When a study alarm rings (written from its callers: AlarmTimeCalculator, AlarmScheduler, the
 * alarm receiver and PrileRioUiMapper): every week on [repeatDaysOfWeek] at [triggerTime].
 */
data class AlarmConfig(
    val repeatDaysOfWeek: DayOfWeek,
    val triggerTime: LocalTime,
)
