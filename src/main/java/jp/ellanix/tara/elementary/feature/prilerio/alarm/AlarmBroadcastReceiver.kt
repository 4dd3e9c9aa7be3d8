/*
 * Handles an alarm broadcast: it reads the alarm id from the intent, shows a notification that
 * opens the launcher screen, and then schedules the next run from the stored alarm settings. The
 * steps run in a fixed order: base-class handling, null checks, notification, then rescheduling. A
 * missing context, intent or id stops the work before any notification appears. Rescheduling reads
 * the repository synchronously, so it finishes before onReceive returns.
 */
package jp.ellanix.tara.elementary.feature.prilerio.alarm

import alarm2.AlarmConfig
import alarm2.AlarmNotificationHelper
import alarm2.AlarmScheduler
import alarm2.BaseAlarmReceiver
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.logging.Logger
import navigation.LauncherIntentProvider
import repository.AlarmRepository

class AlarmBroadcastReceiver : BaseAlarmReceiver() {

    @Inject
    lateinit var alarmRepository: AlarmRepository

    @Inject
    lateinit var launcherNavigation: LauncherIntentProvider

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class runs first, before any early return, so its work happens even for
        // broadcasts this receiver then rejects.
        super.onReceive(context, intent)

        if (context == null) {
            Logger.errorReporter.report("Contextがnullです")
            return
        }

        if (intent == null) {
            Logger.errorReporter.report("Intentがnullです")
            return
        }

        // alarmIdの取得
        val alarmId = AlarmScheduler.getAlarmIdFromIntent(intent)

        // Without an id there is nothing to show or reschedule, so both steps are skipped.
        if (alarmId == null) {
            Logger.errorReporter.report("alarmIdを取得できません")
            return
        }
        // 通知の処理
        val launcherIntent = launcherNavigation.createLauncherIntent().also {
            // The launcher is started from a receiver context rather than an activity, which is
            // why it needs a new task.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Request code 1000 is fixed and FLAG_CANCEL_CURRENT is set, so each new notification
        // cancels the previous PendingIntent. Only the latest one stays valid.
        val pendingIntent = PendingIntent.getActivity(
            context,
            1000,
            launcherIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // getActivity returns null only when FLAG_NO_CREATE is passed, and it is not passed here.
        AlarmNotificationHelper.showNotification(
            context,
            alarmId,
            pendingIntent!!
        )

        // 通知を表示したのち、アラームを設定する
        scheduleAlarmLaunch(context, alarmId)
    }

    /**
     * 通知の表示が完了したあとに、次に実行されるアラームを設定
     */
    private fun scheduleAlarmLaunch(context: Context, alarmId: Long) {
        // runBlocking holds the broadcast thread until the repository lookup returns.
        val entity = runBlocking {
            alarmRepository.getAlarm(alarmId)
        } ?: run {
            // By this point the notification is already shown, so a missing entity means only that
            // no next alarm is set.
            Logger.errorReporter.report("AlarmEntityを取得できません。 alarmId: $alarmId")
            return
        }

        AlarmScheduler.scheduleAlarm(
            context = context,
            alarmId = alarmId,
            config = AlarmConfig(
                repeatDaysOfWeek = entity.repeatOnDayOfWeek,
                triggerTime = entity.localTime,
            )
        )
    }

    private companion object
}
