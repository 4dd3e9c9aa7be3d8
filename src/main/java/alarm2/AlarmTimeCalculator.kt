package alarm2

import se.k_2
import se.l_2

object AlarmTimeCalculator {
    /**
     * 現在時刻と alarmConfig を元に次にアラームを実行するべき時刻を計算します。
     */
    fun nextTriggerTime(now: l_2, alarmConfig: AlarmConfig): l_2 {
        // Today is kept only while the current hour equals alarmConfig.hour and the current
        // minute-like value is still before alarmConfig.time; otherwise the next date is chosen by
        // nextDateFor.
        val nextDate = if (
            now.e() == alarmConfig.hour &&
            now.i() < alarmConfig.time
        ) {
            now.d()
        } else {
            nextDateFor(now.d(), alarmConfig.hour)
        }
        return k_2.a(nextDate, alarmConfig.time)
    }
}
