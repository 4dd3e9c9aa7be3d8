package studentlearn

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.auth.PushNotificationSettingsRepository
import app.distribution.DistributionPlatformProvider
import app.notification.settings.PushSettingsSyncer
import app.prefs.UserPreferencesRepository
import ed.ApolloWrapper
import ed.PushNotificationSettingsViewModel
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
    private val server = StubServer.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    /**
     * This returns quietly at the 10 s deadline. A condition still false then shows up as a failed
     * assertion after it.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun soundSettingLoadsAndIsSwitchedOffOnTheServer() {
        // A fresh DataStore file per run, because DataStore rejects two active instances on one
        // file.
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings-test-${System.nanoTime()}") },
        )
        // The view model and the syncer share this one repository, so both read and write the same
        // stored settings.
        val pushSettings = PushNotificationSettingsRepository(preferences)
        val viewModel = PushNotificationSettingsViewModel(
            ApolloWrapper(StubSession.api(server, "junior", "junior-pass")),
            pushSettings,
            PushSettingsSyncer(pushSettings),
            DistributionPlatformProvider(context),
        )
        viewModel.loadSettings()
        idleUntil { viewModel.stateFlow.value.content != null }
        assertTrue(viewModel.stateFlow.value.capabilities!!.sound)
        assertTrue(viewModel.stateFlow.value.content!!.mySoundSetting.activated)

        // This toggle must turn mySoundSetting off on the server.
        viewModel.togglePromotionPushNotification()
        // Waiting for isLoading as well makes sure the request has finished, not just the local
        // state flipped.
        idleUntil { viewModel.stateFlow.value.content?.mySoundSetting?.activated == false && !viewModel.stateFlow.value.isLoading }
        assertEquals(false, viewModel.stateFlow.value.content!!.mySoundSetting.activated)
        assertNull(viewModel.stateFlow.value.error)

        // The reload reads the setting back, checking that the change held.
        viewModel.loadSettings()
        idleUntil { viewModel.stateFlow.value.content != null }
        assertEquals(false, viewModel.stateFlow.value.content!!.mySoundSetting.activated)
    }
}
