/*
 * Sets one-shot alarm-clock alarms that fire a broadcast to AlarmBroadcastReceiver carrying the
 * alarm ID as the "arg_alarm_id" extra. Each alarm is matched by a PendingIntent whose request
 * code is alarmId.hashCode(). cancelAlarm rebuilds that same PendingIntent to find the alarm. Only
 * the next occurrence is ever scheduled: AlarmTimeCalculator computes it in Asia/Tokyo local time
 * from the AlarmConfig.
 */
package alarm2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import jp.ellanix.tara.elementary.feature.prilerio.alarm.AlarmBroadcastReceiver
import app.logging.Logger
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object AlarmScheduler {
    /**
     * 指定したアラームIDとアラーム設定でアラームをセットします。
     */
    fun scheduleAlarm(context: Context, alarmId: Long, config: AlarmConfig) {
        val alarmManager = getAlarmManager(context)

        // From Android 12, if exact alarms are not allowed, the alarm is skipped with only a log
        // line and the caller is not told.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            Logger.log("正確な時刻のアラームを設定できない状態のためアラームの設定をスキップしました。")
        } else {
            val triggerAtMillis = calculateTriggerMillis(config)
            // No show intent is given to AlarmClockInfo. An existing alarm with an equal
            // PendingIntent is replaced.
            alarmManager.setAlarmClock(
                AlarmManager.AlarmClockInfo(triggerAtMillis, null),
                createAlarmPendingIntent(context, alarmId)
            )

            Logger.log("アラームの設定が完了しました。 alarmId: $alarmId, triggerTime: $triggerAtMillis")
        }
    }

    /**
     * 指定したアラームIDのアラームをキャンセルします。
     */
    fun cancelAlarm(context: Context, alarmId: Long) {
        val alarmManager = getAlarmManager(context)

        // The PendingIntent is matched by request code and target component; extras play no part
        // in the match.
        alarmManager.cancel(createAlarmPendingIntent(context, alarmId))

        Logger.log("アラームのキャンセルが完了しました。alarmId: $alarmId")
    }

    /**
     * 指定したアラームIDのアラームを再度スケジュールし直します。
     * 指定したIDのアラームが登録されている場合は、指定したアラーム設定で置き換えられます。
     */
    fun rescheduleAlarm(context: Context, alarmId: Long, config: AlarmConfig) {
        // Cancelling first means that, if scheduleAlarm then skips because exact alarms are not
        // allowed, no alarm remains for this ID.
        cancelAlarm(context, alarmId)
        scheduleAlarm(context, alarmId, config)
    }

    /**
     * intent の extra からアラームIDを取得します。
     */
    fun getAlarmIdFromIntent(intent: Intent): Long? {
        // The default 0 and any negative value both map to null, so only positive alarm IDs can be
        // read back.
        val alarmId = intent.getLongExtra("arg_alarm_id", 0)
        return if (alarmId <= 0) null else alarmId
    }

    /**
     * Alarm Manager を取得します。
     */
    private fun getAlarmManager(context: Context): AlarmManager {
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * アラーム設定を元に次のアラームを実行する時刻を計算します。
     */
    private fun calculateTriggerMillis(alarmConfig: AlarmConfig): Long {
        // The current time is read in Asia/Tokyo whatever the device's time zone is, so trigger
        // times are Tokyo wall-clock times.
        val nextAlarmLocalDateTime = AlarmTimeCalculator.nextTriggerTime(
            now = Clock.System.now().toLocalDateTime(TimeZone.of("Asia/Tokyo")),
            alarmConfig = alarmConfig
        )
        return nextAlarmLocalDateTime.toInstant(TimeZone.of("Asia/Tokyo")).toEpochMilliseconds()
    }

    /**
     * アラームを実行する際に Alarm Manager が起動する PendingIntent を作成します。
     */
    private fun createAlarmPendingIntent(context: Context, alarmId: Long): PendingIntent {
        val intent = Intent(context, AlarmBroadcastReceiver::class.java)
            .apply {
                putExtra("arg_alarm_id", alarmId)
            }
        // Two alarm IDs with the same hash share one PendingIntent, and FLAG_UPDATE_CURRENT
        // overwrites its "arg_alarm_id" extra with the later ID.
        return PendingIntent.getBroadcast(
            context,
            alarmId.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
