package alarm2

import android.content.Context
import alarm.AlarmDao
import app.alarm.usecase.CancelAllAlarms
import app.alarm.usecase.GetAllAlarms
import app.alarm.usecase.ObserveAlarmSetting
import app.alarm.usecase.RescheduleAlarms
import app.alarm.usecase.SaveAlarmSetting
import app.alarm.usecase.SaveDefaultAlarms
import app.alarm.usecase.UpdateAlarmEnabled
import app.alarm.usecase.UpdateAlarmTime
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import entity.AlarmEntity
import java.time.DayOfWeek
import kotlinx.datetime.LocalTime
import jp.ellanix.tara.elementary.feature.prilerio.toUiModel
import repository.AlarmRepository

/**
 * The study-alarm use cases the launcher, the session and the alarm settings call: schedule every
 * enabled alarm again (after boot, update or launch), or cancel them all (logout); and what the
 * settings report reads: the stored alarms and whether the feature is on; and what the settings
 * screen writes: the feature switch, the default alarms, one alarm's switch or time.
 */
@Module
@InstallIn(SingletonComponent::class)
object StudyAlarmModule {
    @Provides
    fun rescheduleAlarms(@ApplicationContext context: Context, repository: AlarmRepository) = RescheduleAlarms {
        // Only enabled alarms are scheduled, each under its stored id.
        repository.getEnabledAlarms().forEach { alarm ->
            AlarmScheduler.rescheduleAlarm(context, alarm.id, alarm.toUiModel())
        }
    }

    @Provides
    fun cancelAllAlarms(@ApplicationContext context: Context, repository: AlarmRepository) = CancelAllAlarms {
        // Every stored alarm is cancelled, enabled or not. The stored rows themselves stay.
        repository.getAllAlarms().forEach { alarm -> AlarmScheduler.cancelAlarm(context, alarm.id) }
    }

    @Provides
    fun getAllAlarms(alarmDao: AlarmDao) = GetAllAlarms { alarmDao.getAll() }

    // The feature counts as off until the child or a parent switches it on in the settings.
    @Provides
    fun observeAlarmSetting(preferences: UserPreferencesRepository) = ObserveAlarmSetting {
        preferences.observe(PrefKey.PrileRioFeatureEnabledKey, false)
    }

    @Provides
    fun saveAlarmSetting(preferences: UserPreferencesRepository) = SaveAlarmSetting { enabled ->
        preferences.update(PrefKey.PrileRioFeatureEnabledKey, enabled)
    }

    // One alarm for each day of the week, all on at 17:00 (the code names no default time; this
    // one is the stand-in's choice), stored only when no alarm is stored yet.
    @Provides
    fun saveDefaultAlarms(alarmDao: AlarmDao) = SaveDefaultAlarms {
        // Seeding happens only on an empty table, so repeated calls add no duplicates. If every
        // alarm has been deleted, the seven are stored again.
        if (alarmDao.count() == 0) {
            // DayOfWeek.values() gives seven days, Monday to Sunday, so the result is one enabled
            // alarm per day.
            alarmDao.insertAll(DayOfWeek.values().map { day -> AlarmEntity(0, LocalTime(17, 0), true, day) })
        }
    }

    // The stored change is scheduled at once: an alarm switched on rings at its next time, one
    // switched off is cancelled, a new time replaces the old one.
    @Provides
    fun updateAlarmEnabled(@ApplicationContext context: Context, alarmDao: AlarmDao, repository: AlarmRepository) =
        UpdateAlarmEnabled { id, enabled ->
            alarmDao.updateEnabled(id, enabled)
            // The alarm is read after the update, so it carries the new state. If the id is
            // unknown, the alarm is cancelled even when enabled is true.
            val alarm = repository.getAlarm(id)
            if (enabled && alarm != null) {
                AlarmScheduler.rescheduleAlarm(context, id, alarm.toUiModel())
            } else {
                AlarmScheduler.cancelAlarm(context, id)
            }
        }

    @Provides
    fun updateAlarmTime(@ApplicationContext context: Context, alarmDao: AlarmDao, repository: AlarmRepository) =
        UpdateAlarmTime { id, time ->
            alarmDao.updateLocalTime(id, time)
            // A new time on a disabled or unknown alarm is stored but not scheduled; the next
            // reschedule picks it up once the alarm is on.
            val alarm = repository.getAlarm(id)
            if (alarm != null && alarm.isEnabled) {
                AlarmScheduler.rescheduleAlarm(context, id, alarm.toUiModel())
            }
        }
}
