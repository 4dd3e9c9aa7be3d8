package repository

import alarm.AlarmDao
import entity.AlarmEntity
import javax.inject.Inject

/**
 * The study alarms stored in the app database (written from its caller, the alarm receiver, and
 * the use cases that schedule them again or cancel them).
 */
class AlarmRepository @Inject constructor(private val alarmDao: AlarmDao) {
    /**
     * Returns null when no stored alarm has this id, so callers must handle that case.
     */
    suspend fun getAlarm(alarmId: Long): AlarmEntity? = alarmDao.getById(alarmId)

    suspend fun getEnabledAlarms(): List<AlarmEntity> = alarmDao.getEnabledAlarms()

    /**
     * Includes disabled alarms, unlike getEnabledAlarms.
     */
    suspend fun getAllAlarms(): List<AlarmEntity> = alarmDao.getAllOnce()
}
