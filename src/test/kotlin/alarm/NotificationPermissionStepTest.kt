/*
 * Wires a real FlagRepository on a throwaway DataStore into the permission view model. The test
 * then steps through load, refusal and grant, checking shouldHandleNotificationPermission after
 * each step.
 */
package alarm

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.auth.FlagRepository
import app.prefs.UserPreferencesRepository
import notification.permission.NotificationPermissionViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.OnRequestNotificationPermissionCompletedUseCase
import usecase.CheckShouldHandleNotificationPermissionUseCase

/** The onboarding's permission step asks for notifications again after a refusal, and no more once they are granted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionStepTest {
    @Test
    fun askedUntilGranted() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A file name made unique with nanoTime gives each run an empty store, so no flag is left
        // from an earlier run and no two stores share one file.
        val flags = FlagRepository(UserPreferencesRepository(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("perm-${System.nanoTime()}") }))
        // Both use cases share flags, so what the completion use case writes is what the check use
        // case observes, inverted by !alreadyAsked.
        val viewModel = NotificationPermissionViewModel(CheckShouldHandleNotificationPermissionUseCase(flags), OnRequestNotificationPermissionCompletedUseCase(flags))
        // Polls for up to 10 000 ms and returns the last value it saw, so a time-out shows the
        // actual state in the assertion.
        fun shouldAsk(expected: Boolean): Boolean? {
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.state.value.shouldHandleNotificationPermission != expected && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return viewModel.state.value.shouldHandleNotificationPermission
        }
        viewModel.loadShouldHandleNotificationPermission()
        assertEquals(true, shouldAsk(true))
        viewModel.onRequestNotificationPermissionCompleted(false)
        // shouldAsk(true) returns at once when the state is already true, so this pause gives any
        // write caused by the refusal time to land first.
        Thread.sleep(200)
        assertEquals(true, shouldAsk(true))
        viewModel.onRequestNotificationPermissionCompleted(true)
        assertEquals(false, shouldAsk(false))
    }
}
