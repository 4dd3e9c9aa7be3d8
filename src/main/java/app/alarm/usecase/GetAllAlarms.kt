package app.alarm.usecase

import entity.AlarmEntity
import kotlinx.coroutines.flow.Flow

/** Every stored study alarm, again whenever one changes. */
fun interface GetAllAlarms {
    /**
     * A Flow, so nothing is read until it is collected.
     */
    fun getAllAlarms(): Flow<List<AlarmEntity>>
}
