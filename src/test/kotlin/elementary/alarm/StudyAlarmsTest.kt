/*
 * Covers study alarms from storage to AlarmManager: Room holds the alarm rows, AlarmRepository
 * reads them, and StudyAlarmModule's reschedule and cancel functions read the repository to set or
 * remove exact alarms. AlarmTimeCalculator's next-trigger rule is checked on its own. The boot
 * broadcast receiver is checked under an application whose component gives it a slow reschedule,
 * to show it keeps the broadcast open until the reschedule ends.
 */
package elementary.alarm

import android.app.Application
import alarm2.AlarmConfig
import alarm2.AlarmTimeCalculator
import alarm2.StudyAlarmModule
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import java.util.concurrent.TimeUnit
import app.alarm.usecase.RescheduleAlarms
import dagger.hilt.internal.GeneratedComponentManager
import jp.ellanix.tara.elementary.feature.prilerio.PrileRioReceiverComponent
import jp.ellanix.tara.elementary.feature.prilerio.RescheduleAllStudyAlarmsBroadcastReceiver
import kotlinx.coroutines.delay
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import entity.AlarmEntity
import java.time.DayOfWeek
import jp.ellanix.tara.core.db.AppDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import repository.AlarmRepository

/** Study alarms: stored in Room, scheduled again (after boot or launch) and cancelled (logout). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyAlarmsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Taken from the application context, so shadowOf(alarmManager) lists every alarm set by code
     * that uses the same context.
     */
    private val alarmManager = context.getSystemService(AlarmManager::class.java)

    @Test
    fun enabledAlarmsAreScheduledAgainAndAllAreCancelled() = runBlocking {
        // The in-memory database starts empty for this test. Main-thread queries are allowed
        // because runBlocking runs the DAO calls on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Two rows are stored, and only the one whose flag is true counts as enabled. That is the
        // Monday alarm at 17:30.
        val ids = db.getDao().insertAll(
            listOf(
                AlarmEntity(0, LocalTime(17, 30), true, DayOfWeek.MONDAY),
                AlarmEntity(0, LocalTime(18, 0), false, DayOfWeek.TUESDAY),
            )
        )
        assertEquals(2, ids.size)
        assertEquals(1, db.getDao().getEnabledAlarms().size)
        val repository = AlarmRepository(db.getDao())

        // Without the exact-alarm permission nothing is scheduled.
        StudyAlarmModule.rescheduleAlarms(context, repository)()
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // With the permission granted, only the enabled Monday row becomes an alarm. The Tuesday
        // row stays unscheduled.
        StudyAlarmModule.rescheduleAlarms(context, repository)()
        val scheduled = shadowOf(alarmManager).scheduledAlarms
        assertEquals(1, scheduled.size)
        // The trigger instant is read as Asia/Tokyo wall-clock time. So the next two checks expect
        // Monday 17:30 in that zone.
        val at = java.time.Instant.ofEpochMilli(scheduled.single().triggerAtTime).atZone(java.time.ZoneId.of("Asia/Tokyo"))
        assertEquals(java.time.DayOfWeek.MONDAY, at.dayOfWeek)
        assertEquals(java.time.LocalTime.of(17, 30), at.toLocalTime())
        // The trigger must not lie in the past. One second of slack is allowed for the time spent
        // between scheduling and this check.
        assertTrue(scheduled.single().triggerAtTime > System.currentTimeMillis() - 1000)

        // Cancelling removes every alarm it set, leaving none behind.
        StudyAlarmModule.cancelAllAlarms(context, repository)()
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())
        db.close()
    }

    @Test
    fun nextTriggerIsLaterTodayOrTheNextSuchWeekday() {
        // Monday 17:00 against a Monday 17:30 config is still before the time, so the trigger
        // falls later the same day.
        val monday5pm = LocalDateTime(2026, 12, 14, 17, 0) // a Monday
        val config = AlarmConfig(DayOfWeek.MONDAY, LocalTime(17, 30))
        assertEquals(LocalDateTime(2026, 12, 14, 17, 30), AlarmTimeCalculator.nextTriggerTime(monday5pm, config))
        // At 17:45 the time has passed, so the trigger moves seven days on to the next Monday at
        // 17:30.
        assertEquals(
            LocalDateTime(2026, 12, 21, 17, 30),
            AlarmTimeCalculator.nextTriggerTime(LocalDateTime(2026, 12, 14, 17, 45), config),
        )
        // A Thursday 07:00 config seen from Monday 17:00 lands three days later.
        assertEquals(
            LocalDateTime(2026, 12, 17, 7, 0),
            AlarmTimeCalculator.nextTriggerTime(monday5pm, AlarmConfig(DayOfWeek.THURSDAY, LocalTime(7, 0))),
        )
    }

    /**
     * Runs under BootApp, so the receiver's component comes from BootApp.generatedComponent.
     */
    @Test
    @Config(application = BootApp::class)
    fun bootKeepsTheBroadcastOpenUntilTheAlarmsAreSetAgain() {
        val intent = Intent(Intent.ACTION_BOOT_COMPLETED)
        val receiver = RescheduleAllStudyAlarmsBroadcastReceiver()
        context.registerReceiver(receiver, IntentFilter(intent.action), Context.RECEIVER_NOT_EXPORTED)
        context.sendBroadcast(intent)
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle()
        val receiverShadow = shadowOf(receiver)
        // wentAsync shows the receiver called goAsync rather than finishing inside onReceive.
        assertTrue(receiverShadow.wentAsync())
        // Waits up to five seconds for the pending result to finish. The reschedule must therefore
        // have run before the broadcast is released.
        shadowOf(receiverShadow.originalPendingResult).future.get(5, TimeUnit.SECONDS)
        assertTrue((context as BootApp).rescheduled)
    }

    /** Hands the boot receiver a reschedule that takes a moment, as the stored alarms' read does. */
    class BootApp : Application(), GeneratedComponentManager<Any> {
        var rescheduled = false
        /**
         * The receiver's component sets its use case to a RescheduleAlarms that suspends for 100
         * ms before recording the call. A receiver that finished early would leave rescheduled
         * false at the final check.
         */
        override fun generatedComponent(): Any = PrileRioReceiverComponent {
            it.rescheduleAllEnabledAlarmsUseCase = RescheduleAlarms { delay(100); rescheduled = true }
        }
    }
}
