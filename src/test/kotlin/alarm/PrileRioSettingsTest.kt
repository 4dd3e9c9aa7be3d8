/*
 * Exercises PrileRioSettingsViewModel without any UI, over the StudyAlarmModule use cases, an
 * in-memory Room database and a fresh DataStore preferences file. Each view model's viewState is
 * kept collected in a main-dispatcher scope, and waitFor advances the main looper until a
 * condition holds. One test switches the alarms on with permission and expects seven stored and
 * seven scheduled alarms, Monday to Sunday, then changes Monday's time. The other switches them on
 * without permission and expects a RequirePermission effect and nothing stored. settingsViewModel
 * at the end is shared with the screen test in the same package.
 */
package alarm

import alarm2.StudyAlarmModule
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.prefs.UserPreferencesRepository
import java.time.DayOfWeek
import jp.ellanix.tara.core.db.AppDatabase
import jp.ellanix.tara.elementary.feature.prilerio.PrileRioSettingsArgs
import jp.ellanix.tara.elementary.feature.prilerio.PrileRioSettingsViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import repository.AlarmRepository

/** Study-alarm settings (onboarding mode): switching alarms on gives a week of alarms, and one alarm's time can be changed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrileRioSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Dispatchers.Main posts to the main looper, which Robolectric runs only when it is idled.
     * Coroutines in this scope therefore progress only during waitFor and explicit idle calls.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Builds a fresh view model and attaches a collector to viewState that lives until close
     * cancels scope.
     */
    private fun viewModel() = settingsViewModel(context, db).also { it.viewState.launchIn(scope) }

    /**
     * Polls for at most 10 s of wall time. Each pass runs the queued main-looper tasks, then
     * sleeps 20 ms so background work such as Room or DataStore writes can finish. A condition
     * that is already true returns at once. On timeout it returns silently, and the assertions
     * after it are what fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun close() {
        // The collector is cancelled before the database is closed, so no collection is still
        // running against it.
        scope.cancel()
        db.close()
    }

    @Test
    fun switchingAlarmsOnGivesAWeekOfAlarmsWhoseTimesCanBeChanged() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val viewModel = viewModel()
        // The onboarding flag comes from the SavedStateHandle, so seeing it in viewState means the
        // first state has been produced. featureEnabled is still false because the preferences
        // file is new.
        waitFor { viewModel.viewState.value.onboardingMode }
        assertFalse(viewModel.viewState.value.featureEnabled)

        // permissionGranted = true takes the path that stores and schedules alarms, unlike the
        // second test.
        viewModel.onFeatureToggled(enabled = true, permissionGranted = true)
        // The default alarms are stored first, then scheduled.
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        // Both counts are required; the scheduled count is read from the AlarmManager shadow's
        // list of set alarms.
        waitFor { viewModel.viewState.value.alarms.size == 7 && shadowOf(alarmManager).scheduledAlarms.size == 7 }
        val state = viewModel.viewState.value
        assertTrue(state.featureEnabled)
        // DayOfWeek.values() runs from MONDAY to SUNDAY, so the alarms arrive one per day in that
        // order and first() below is Monday.
        assertEquals(DayOfWeek.values().toList(), state.alarms.map { it.repeatOnDayOfWeek })
        assertEquals(7, shadowOf(alarmManager).scheduledAlarms.size)

        val monday = state.alarms.first()
        // Only the alarm with Monday's id changes its time; waitFor then watches the first alarm
        // for 19:30.
        viewModel.onAlarmTimeChange(monday.id, LocalTime(19, 30))
        waitFor { viewModel.viewState.value.alarms.first().localTime == LocalTime(19, 30) }
        assertEquals(LocalTime(19, 30), viewModel.viewState.value.alarms.first().localTime)
    }

    @Test
    fun withoutPermissionNothingIsStoredAndThePermissionIsAskedFor() {
        val viewModel = viewModel()
        waitFor { viewModel.viewState.value.onboardingMode }
        // Without permission the view model is expected to ask rather than store. A single looper
        // idle is therefore enough before checking that featureEnabled stays false and no alarms
        // were written.
        viewModel.onFeatureToggled(enabled = true, permissionGranted = false)
        shadowOf(Looper.getMainLooper()).idle()
        // The effect is wrapped, and its content carries the RequirePermission value.
        assertEquals(PrileRioSettingsViewModel.Effect.RequirePermission, viewModel.effect.value?.content)
        assertFalse(viewModel.viewState.value.featureEnabled)
        assertTrue(viewModel.viewState.value.alarms.isEmpty())
    }
}

/** The settings view model in onboarding mode, over the app's own alarm use cases, a Room database and a fresh preferences store. */
internal fun settingsViewModel(context: Context, db: AppDatabase): PrileRioSettingsViewModel {
    // The file name carries System.nanoTime(), so each call gets its own preferences file. The
    // alarm setting starts unset, and DataStore never sees two active stores over one file in the
    // same process.
    val prefs = UserPreferencesRepository(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("alarm-${System.nanoTime()}") })
    val dao = db.getDao()
    val repository = AlarmRepository(dao)
    // OnboardingModeKey set to true in the SavedStateHandle puts the view model in onboarding
    // mode. The use cases share one DAO, and those that schedule or cancel alarms also take the
    // context and the AlarmRepository.
    return PrileRioSettingsViewModel(
        SavedStateHandle(mapOf(PrileRioSettingsArgs.OnboardingModeKey to true)),
        StudyAlarmModule.observeAlarmSetting(prefs),
        StudyAlarmModule.saveAlarmSetting(prefs),
        StudyAlarmModule.getAllAlarms(dao),
        StudyAlarmModule.saveDefaultAlarms(dao),
        StudyAlarmModule.updateAlarmEnabled(context, dao, repository),
        StudyAlarmModule.updateAlarmTime(context, dao, repository),
        StudyAlarmModule.rescheduleAlarms(context, repository),
        StudyAlarmModule.cancelAllAlarms(context, repository),
    )
}
