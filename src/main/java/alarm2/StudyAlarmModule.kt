package alarm2

import android.content.Context
import alarm.AlarmDao
import app.alarm.usecase.CancelAllAlarms
import app.alarm.usecase.GetAllAlarms
import app.alarm.usecase.ObserveAlarmSetting
import app.alarm.usecase.RescheduleAlarms
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jp.ellanix.tara.elementary.feature.prilerio.toUiModel
import repository.AlarmRepository

/**
 * The study-alarm use cases the launcher, the session and the alarm settings call: schedule every
 * enabled alarm again (after boot, update or launch), or cancel them all (logout); and what the
 * settings report reads: the stored alarms and whether the feature is on.
 */
@Module
@InstallIn(SingletonComponent::class)
object StudyAlarmModule {
    @Provides
    fun rescheduleAlarms(@ApplicationContext context: Context, repository: AlarmRepository) = RescheduleAlarms {
        repository.getEnabledAlarms().forEach { alarm ->
            AlarmScheduler.rescheduleAlarm(context, alarm.id, alarm.toUiModel())
        }
    }

    @Provides
    fun cancelAllAlarms(@ApplicationContext context: Context, repository: AlarmRepository) = CancelAllAlarms {
        repository.getAllAlarms().forEach { alarm -> AlarmScheduler.cancelAlarm(context, alarm.id) }
    }

    @Provides
    fun getAllAlarms(alarmDao: AlarmDao) = GetAllAlarms { alarmDao.getAll() }

    // The feature counts as off until the child or a parent switches it on in the settings.
    @Provides
    fun observeAlarmSetting(preferences: UserPreferencesRepository) = ObserveAlarmSetting {
        preferences.observe(PrefKey.PrileRioFeatureEnabledKey, false)
    }
}
