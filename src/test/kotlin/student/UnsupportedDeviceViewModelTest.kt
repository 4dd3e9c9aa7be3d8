/*
 * Checks that logging out through UnsupportedDeviceViewModel ends the session on the StubServer.
 * The test first logs in with raw OkHttp calls: an Aya login with Basic credentials returns an
 * access token, which is exchanged for a Tara token pair and decoded into TokenStorage. The Aya
 * token goes into AyaAuthPreferences. The test then builds the view model over that stored
 * session, calls onLogout and pumps the main looper until an effect appears. Finally it tries the
 * saved refresh token, which the server must now refuse with 401.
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
import app.auth.TokenStorage
import app.auth2.AuthSession
import app.environment.ServerEnvStore
import app.network2.ApiServiceModule
import app.network2.JsonModule
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import jp.ellanix.tara.student.feature.registerAccount.unsupported_device.UnsupportedDeviceViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** "Use a tablet" (elementary account on a phone): logging out ends the session on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnsupportedDeviceViewModelTest {
    private val server = StubServer.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = JsonModule.createJson()
    private val shared = context.getSharedPreferences("tablet-test", Context.MODE_PRIVATE)
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    /**
     * Returns the status code paired with the body text. The leading slash is trimmed because the
     * path is appended straight to baseUrl(). use closes the response, and body!! expects every
     * response to have a body.
     */
    private fun post(path: String, body: okhttp3.RequestBody, auth: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(server.baseUrl() + path.trimStart('/')).post(body)
        auth?.let { request.header("Authorization", it) }
        return http.newCall(request.build()).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun logoutRevokesTheTokensAndSignalsTheLauncher() {
        // The login body is empty JSON; the account name and password travel only in the
        // Authorization header.
        val aya = JSONObject(post("/aya/v1/auth/login", "{}".toRequestBody(), Credentials.basic("elementary", "elementary-pass")).second)
            .getString("access_token")
        // The Tara token endpoint takes the Aya token as a form field, and its JSON reply is
        // decoded directly into the type that TokenStorage.save accepts.
        val tokenJson = post("/api/v1/auth/token", FormBody.Builder().add("aya_access_token", aya).build()).second
        val storage = TokenStorage(shared, json)
        storage.save(json.decodeFromString(tokenJson))
        AyaAuthPreferences(shared).saveAuthToken(aya)
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("tablet-test-${System.nanoTime()}") },
        )
        // Only the Tara URL is stored, because the session's AuthTokenRepository uses the
        // feature-flag API built from these preferences.
        runBlocking { preferences.update(PrefKey.ServerEnvTaraApiBaseUrlKey, server.baseUrl()) }
        val api = ApiServiceModule.createFeatureFlagApi(He.s_2.a_2().c(), ServerEnvStore(preferences), json)
        val viewModel = UnsupportedDeviceViewModel(AuthSession(storage, AyaAuthPreferences(shared), AuthTokenRepository(api)))

        viewModel.onLogout()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the effect, idling the main looper and sleeping 20 ms per pass.
        while (viewModel.effect.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(UnsupportedDeviceViewModel.Event.Logout, viewModel.effect.value?.peekContent())
        assertNull(viewModel.viewState.value.throwable)
        // Reads the refresh token from TokenStorage after logout. Getting 401 back from the
        // refresh endpoint shows the server no longer accepts that token.
        val refresh = post("/api/v1/auth/token/refresh", FormBody.Builder().add("tara_refresh_token", storage.load()!!.taraRefreshToken).build())
        assertEquals(401, refresh.first)
    }
}
