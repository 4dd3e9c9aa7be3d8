/*
 * Drives PushNotificationSettingsViewModel against a StubServer, signed in as "junior". Each test
 * builds a view model over its own DataStore file and calls its load or toggle methods. It then
 * pumps the main looper with idleUntil until the state flow takes the expected shape. The first
 * test loads, switches the sound off and reloads to see the server's value. The second sends both
 * switches before any load and reads the server directly with MyPageSettingsQuery.
 */
package studentlearn

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.auth.PushNotificationSettingsRepository
import app.distribution.DistributionPlatformProvider
import app.graphql.elementary.MyPageSettingsQuery
import app.notification.settings.PushSettingsSyncer
import app.prefs.UserPreferencesRepository
import ed.ApolloWrapper
import ed.PushNotificationSettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** My page's settings tab: a junior-high learner's sound setting from the stand-in server, switched off there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyPageSettingsViewModelTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own server, which
     * stop() shuts afterwards.
     */
    private val server = StubServer.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    /**
     * Runs queued main-looper tasks between checks for at most 10 seconds; on timeout it returns
     * quietly and the assertions that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets work off the main thread, such as the server round trip, move
            // on, since idle() only runs tasks already posted.
            Thread.sleep(20)
        }
    }

    private fun viewModel(): PushNotificationSettingsViewModel {
        // The nanoTime suffix gives every view model a fresh preferences file, because two active
        // DataStores over one file in a process are not allowed.
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings-test-${System.nanoTime()}") },
        )
        // The repository instance is passed both to the view model and to the syncer, so they read
        // and write the same preferences.
        val pushSettings = PushNotificationSettingsRepository(preferences)
        return PushNotificationSettingsViewModel(
            ApolloWrapper(StubSession.api(server, "junior", "junior-pass")),
            pushSettings,
            PushSettingsSyncer(pushSettings),
            DistributionPlatformProvider(context),
        )
    }

    @Test
    fun soundSettingLoadsAndIsSwitchedOffOnTheServer() {
        val viewModel = viewModel()
        viewModel.loadSettings()
        idleUntil { viewModel.stateFlow.value.content != null }
        assertTrue(viewModel.stateFlow.value.capabilities!!.sound)
        assertTrue(viewModel.stateFlow.value.content!!.mySoundSetting.activated)

        viewModel.toggleSound()
        // The wait needs both the flipped value and isLoading cleared, so the error check below
        // sees the settled state rather than one mid-request.
        idleUntil { viewModel.stateFlow.value.content?.mySoundSetting?.activated == false && !viewModel.stateFlow.value.isLoading }
        assertEquals(false, viewModel.stateFlow.value.content!!.mySoundSetting.activated)
        assertNull(viewModel.stateFlow.value.error)

        // Loading again from the server shows the off value was stored there, not only in the view
        // model's state.
        viewModel.loadSettings()
        idleUntil { viewModel.stateFlow.value.content != null }
        assertEquals(false, viewModel.stateFlow.value.content!!.mySoundSetting.activated)
    }

    @Test
    fun switchesAnsweredBeforeTheSettingsLoadLeaveContentNull() {
        // No loadSettings: both results arrive while content is null (the sound and the countdown channel).
        val viewModel = viewModel()
        viewModel.emitSoundToggle(false)
        viewModel.emitCountdownTimerToggle(false)

        val api = StubSession.api(server, "junior", "junior-pass")
        // Each call sends a new query and blocks for its first response, so every check reads the
        // server's current values.
        val settings = { runBlocking { api.query { MyPageSettingsQuery() }.flow.first() } }
        idleUntil { !viewModel.stateFlow.value.isLoading && settings().let { !it.mySoundSetting.activated && !it.myLessonCountdownTimerSetting.shouldDisplay } }
        assertEquals(false, settings().mySoundSetting.activated)
        assertEquals(false, settings().myLessonCountdownTimerSetting.shouldDisplay)
        assertNull(viewModel.stateFlow.value.error)
        // Content stays null because the switches were sent without any prior load.
        assertNull(viewModel.stateFlow.value.content)
    }
}
