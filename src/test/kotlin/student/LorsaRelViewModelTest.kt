/*
 * Checks LorsaRelViewModel's restore and logout paths. viewModel() points only the Tara base URL
 * at the StubServer and builds an AuthSession over empty token storage. It also gives
 * RestoreFlowController the UnpaidBilling repository, so a restore finds no purchase. Each test
 * calls one view model method, then idleUntil pumps the main looper until the awaited field
 * changes or 10 s pass, and the test asserts on the state or the logout event.
 */
package student

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthTokenRepository
import app.auth.AyaAuthPreferences
import app.auth.TokenStorage
import app.auth2.AuthSession
import billing.UnpaidBilling
import app.environment.ServerEnvStore
import app.network2.ApiServiceModule
import app.network2.JsonModule
import app.payment.RestoreFlowController
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import jp.ellanix.tara.student.feature.lorsaRel.LorsaRelViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Ineligible-grade screen: restoring a purchase finds none (billing answers unpaid); logging out returns to the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorsaRelViewModelTest {
    private val server = StubServer.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = JsonModule.createJson()
    private val shared = context.getSharedPreferences("lorsarel-test", Context.MODE_PRIVATE)

    @After
    fun stop() = server.stop()

    private fun viewModel(): LorsaRelViewModel {
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("lorsarel-test-${System.nanoTime()}") },
        )
        // Only the Tara URL is stored, because the only API built here is the feature-flag API
        // that AuthSession's AuthTokenRepository uses.
        runBlocking { preferences.update(PrefKey.ServerEnvTaraApiBaseUrlKey, server.baseUrl()) }
        val api = ApiServiceModule.createFeatureFlagApi(He.s_2.a_2().c(), ServerEnvStore(preferences), json)
        return LorsaRelViewModel(
            AuthSession(TokenStorage(shared, json), AyaAuthPreferences(shared), AuthTokenRepository(api)),
            RestoreFlowController(UnpaidBilling.repository()) { },
        )
    }

    /**
     * Returns quietly on timeout, so a failed wait shows up in the assertions that follow rather
     * than here.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun restoreFindsNoPurchaseAndShowsTheRestoreError() {
        val viewModel = viewModel()
        viewModel.showConfirmDialog()
        viewModel.observeRestorePurchase()
        // Waits for any error at all, then checks that it is a RequestRestoreError and that both
        // loading and the success dialog are cleared.
        idleUntil { viewModel.state.value.error != null }

        val error = viewModel.state.value.error
        assertTrue(error is LorsaRelViewModel.UiError.RequestRestoreError)
        assertFalse(viewModel.state.value.showRestoreSucceededDialog)
        assertFalse(viewModel.state.value.isLoading)
    }

    @Test
    fun logoutWithoutASessionStillReturnsToTheLauncher() {
        val viewModel = viewModel()
        // Nothing was ever saved in TokenStorage, so this checks that Logout is still emitted when
        // there is no session to end.
        viewModel.observeLogoutResult()
        idleUntil { viewModel.logoutEvent.value != null }

        assertEquals(LorsaRelViewModel.UiEvent.Logout, viewModel.logoutEvent.value?.peekContent())
    }
}
