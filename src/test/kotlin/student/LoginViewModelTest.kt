/*
 * Drives LoginViewModel against a StubServer started on port 0. Both the Aya and Tara base URLs
 * are written into a fresh DataStore, so every request the view model makes reaches that server.
 * viewModel() builds the full dependency graph. loginAs() fills in the fields, calls login and
 * pumps the Robolectric main looper until a result appears. Each test then reads the view model's
 * state and one-shot event, plus whatever TokenStorage and AyaAuthPreferences stored in the shared
 * SharedPreferences file.
 */
package student

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthTokenRepository
import app.auth.AyaAuthPreferences
import app.auth.AyaLoginRepository
import app.auth.PushNotificationSettingsRepository
import app.auth.TokenStorage
import app.credentials.AmazonStoreClient
import app.environment.ServerEnvStore
import app.network2.ApiServiceModule
import app.network2.JsonModule
import app.notification.settings.PushSettingsSyncer
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import jp.ellanix.tara.student.feature.login.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Login (Aya Basic-auth login, then the Tara token exchange) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {
    private val server = StubServer.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = JsonModule.createJson()
    private val shared = context.getSharedPreferences("login-test", Context.MODE_PRIVATE)
    /**
     * The nanoTime suffix gives every test instance its own DataStore file, because DataStore does
     * not allow two active instances on the same file in one process.
     */
    private val preferences = UserPreferencesRepository(
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("login-test-${System.nanoTime()}") },
    )

    @After
    fun stop() = server.stop()

    private fun viewModel(): LoginViewModel {
        initFirebase(context)
        // runBlocking makes sure both URLs are stored before ServerEnvStore is built and the API
        // services read them.
        runBlocking {
            preferences.update(PrefKey.ServerEnvAyaApiBaseUrlKey, server.baseUrl())
            preferences.update(PrefKey.ServerEnvTaraApiBaseUrlKey, server.baseUrl())
        }
        val env = ServerEnvStore(preferences)
        val client = He.s_2.a_2().c()
        return LoginViewModel(
            AuthTokenRepository(ApiServiceModule.createFeatureFlagApi(client, env, json)),
            TokenStorage(shared, json),
            AyaLoginRepository(ApiServiceModule.createServerEnvApi(client, env, json), json),
            AyaAuthPreferences(shared),
            PushSettingsSyncer(PushNotificationSettingsRepository(preferences)),
            AmazonStoreClient(),
            preferences,
        )
    }

    /**
     * Returns when loading has ended with either an event or an error, or after 10 s; on a timeout
     * it returns without failing, and the assertions then see the stale state.
     */
    private fun LoginViewModel.loginAs(id: String, password: String) {
        setUsername(id)
        setPassword(password)
        login(saveCredentials = false)
        // Each pass idles the main looper so posted work runs, then sleeps 20 ms so background
        // network threads can make progress. The do-while idles the looper at least once before
        // the condition is checked.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while ((state.value.isLoading || (events.value == null && state.value.error == null)) &&
            System.currentTimeMillis() < deadline)
    }

    @Test
    fun seedAccountLogsInAndStoresBothTokens() {
        val viewModel = viewModel()
        viewModel.loginAs("junior", "junior-pass")

        assertEquals(LoginViewModel.LoginEvent.LoginSuccess, viewModel.events.value?.peekContent())
        assertNotNull(TokenStorage(shared, json).load()?.taraAccessToken)
        // The expected id is the user id the StubServer returns for the junior seed account.
        assertEquals("1001", AyaAuthPreferences(shared).getUserId())
    }

    @Test
    fun wrongPasswordIsAnInvalidCredentialAndStoresNothing() {
        val viewModel = viewModel()
        viewModel.loginAs("junior", "wrong")

        assertEquals(LoginViewModel.LoginError.InvalidCredential, viewModel.state.value.error)
        assertNull(viewModel.events.value)
        // A null from load() shows that no token pair was written after the rejected attempt.
        assertNull(TokenStorage(shared, json).load())
    }

    @Test
    fun lockedAccountIsReportedAsLocked() {
        val viewModel = viewModel()
        viewModel.loginAs("locked", "locked-pass")

        assertEquals(LoginViewModel.LoginError.AccountLocked, viewModel.state.value.error)
    }

    @Test
    fun emptyFieldsSendNothing() {
        val viewModel = viewModel()
        // No username or password is set, so the state must still equal INITIAL exactly. A single
        // idle is enough because no network round trip is expected.
        viewModel.login(saveCredentials = false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoginViewModel.ViewState.INITIAL, viewModel.state.value)
    }
}
