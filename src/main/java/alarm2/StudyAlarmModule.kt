package alarm2

import android.content.Context
import app.alarm.usecase.CancelAllAlarms
import app.alarm.usecase.RescheduleAlarms
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jp.ellanix.tara.elementary.feature.prilerio.toUiModel
import repository.AlarmRepository

/**
 * The study-alarm use cases the launcher, the session and the alarm settings call: schedule every
 * enabled alarm again (after boot, update or launch), or cancel them all (logout).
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
}
