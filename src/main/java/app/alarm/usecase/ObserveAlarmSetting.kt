package app.alarm.usecase

import kotlinx.coroutines.flow.Flow

/** Whether the study-alarm feature is switched on, again whenever it changes. */
fun interface ObserveAlarmSetting {
    /**
     * A Flow that emits the current setting, then each change.
     */
    fun observeAlarmSetting(): Flow<Boolean>
}
