/*
 * Works out the next date and time, on the configured weekday and at the configured time, that is
 * later than now.
 */
package alarm2

import java.time.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.plus
import kotlinx.datetime.DatePeriod
import se.l_2

object AlarmTimeCalculator {
    /**
     * 現在時刻と alarmConfig を元に次にアラームを実行するべき時刻を計算します。
     */
    fun nextTriggerTime(now: l_2, alarmConfig: AlarmConfig): l_2 {
        // Example: the alarm is set for Monday at 07:00. At Monday 06:00 the result is today at
        // 07:00. At Monday 07:00 or later, the strict < moves the result to next Monday at 07:00.
        val nextDate = if (
            now.dayOfWeek == alarmConfig.repeatDaysOfWeek &&
            now.time < alarmConfig.triggerTime
        ) {
            now.date
        } else {
            nextDateFor(now.date, alarmConfig.repeatDaysOfWeek)
        }
        return LocalDateTime(nextDate, alarmConfig.triggerTime)
    }

    /** Written from its caller: the first date after [date] that falls on [dayOfWeek]. */
    private fun nextDateFor(date: LocalDate, dayOfWeek: DayOfWeek): LocalDate {
        var next = date.plus(DatePeriod(days = 1))
        while (next.dayOfWeek != dayOfWeek) next = next.plus(DatePeriod(days = 1))
        return next
    }
}
