/*
 * Tests LaunchViewModel's launch check against a local StubServer. DataStore base-URL keys point
 * every server setting at that server, and the HTTP and Apollo clients come from the app's own
 * module factories. The login helper stores a token through the same TokenStorage the view model
 * reads. The alarm, refresh and maintenance callbacks append to lists, so each test can assert
 * which ran and in what order. The launch helper polls the main looper until the check gives a
 * destination or stops.
 */
package jp.ellanix.tara.launch

import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.alarm.usecase.CancelAllAlarms
import app.alarm.usecase.RescheduleAlarms
import app.auth.AppInstructionRepository
import app.auth.AyaAuthPreferences
import app.auth.TokenStorage
import app.callback.MaintenanceModeCallback
import app.callback.RefreshTokenCallback
import app.deeplink.DelayedDeeplinkHandler
import app.di.LauncherApi
import app.di.network.AppHeaderModule
import app.diagnostics.ExitInfoReporter
import app.distribution.DistributionPlatformProvider
import app.environment.ServerEnvStore
import app.environment.TaraEnv
import app.network.TaraAuthTokenProvider
import app.network.TaraAuthTokenRefreshedCallback
import app.network.TaraHttpClientHolder
import app.network2.ApiServiceModule
import app.network2.ClientModule
import app.network2.JsonModule
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import app.support.ApolloApiClient
import app.support.UserAgentBuilder
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.net.URI
import jp.ellanix.tara.core.schema.aya.AyaAuthLoginParams
import jp.ellanix.tara.core.schema.tara.TaraAuthToken
import jp.ellanix.tara.launch.LaunchViewModel.Screen.Destination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The launch check of [LaunchViewModel] against the stand-in server on 127.0.0.1, reached through
 * the server setting (the DataStore base URL keys), with the clients built by the app's factories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchViewModelTest {
    private lateinit var server: StubServer
    private lateinit var prefs: UserPreferencesRepository
    private lateinit var tokens: TokenStorage
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val json = JsonModule.createJson()
    /**
     * Records, in call order, "reschedule", "cancel" and "expired" from the alarm use cases and
     * the refresh-failure callback.
     */
    private val calls = mutableListOf<String>()
    /**
     * Each message the maintenance callback receives, from either the REST or the Tara client.
     */
    private val maintenanceMessages = mutableListOf<String?>()

    @Before
    fun setUp() {
        // As Android does before the application starts: the manifest's Firebase provider sets up
        // the default FirebaseApp (crash reporting is called when a session is cleared).
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // Port 0 picks a free port for each test.
        server = StubServer.start(0)
        val base = server.baseUrl().removeSuffix("/")
        // A new file name per run keeps two DataStore instances from ever opening the same file.
        // DataStore refuses that.
        val file = File(context.filesDir, "launch-test-${System.nanoTime()}.preferences_pb")
        prefs = UserPreferencesRepository(PreferenceDataStoreFactory.create(produceFile = { file }))
        // All three base URLs point at the server without its trailing slash. The first test
        // compares against that same form.
        runBlocking {
            prefs.update(PrefKey.ServerEnvTaraApiBaseUrlKey, base)
            prefs.update(PrefKey.ServerEnvTaraLearnBaseUrlKey, base)
            prefs.update(PrefKey.ServerEnvAyaApiBaseUrlKey, base)
        }
        // Tokens live in shared preferences. The login helper, the HTTP client and the view model
        // therefore all see the same token.
        tokens = TokenStorage(context.getSharedPreferences("launch-test", Context.MODE_PRIVATE), json)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * A new ServerEnvStore is made on each read, but all of them share prefs. Changing a key shows
     * up in the next read.
     */
    private val serverEnvStore get() = ServerEnvStore(prefs)

    /**
     * Built once per test on first use, and shared by the login, maintenance and token-exchange
     * APIs.
     */
    private val restClient by lazy {
        val headers = AppHeaderModule.buildAppHeaders(context, DistributionPlatformProvider(context))
        val userAgent = UserAgentBuilder("25.7.0", "15", "robolectric", "robolectric")
        ApiServiceModule.createHttpClient(context, headers, userAgent, MaintenanceModeCallback { maintenanceMessages += it }, json)
    }

    private val taraAuthApi by lazy { ApiServiceModule.createFeatureFlagApi(restClient, serverEnvStore, json) }

    /**
     * Refreshing goes through taraAuthApi, and a refreshed token is written back through
     * TokenStorage. Only a failed refresh reaches the callback that records "expired".
     */
    private fun taraClient(): OkHttpClient {
        val headers = AppHeaderModule.buildAppHeaders(context, DistributionPlatformProvider(context))
        return TaraHttpClientHolder(
            taraAuthApi,
            RefreshTokenCallback { calls += "expired" },
            TaraAuthTokenProvider(tokens::getTaraAuthToken),
            TaraAuthTokenRefreshedCallback(tokens::setTaraAuthToken),
            MaintenanceModeCallback { maintenanceMessages += it },
            headers,
            json,
        ).httpClient
    }

    /**
     * Each call builds a new view model over a new Tara client. The alarm use cases only record
     * their calls.
     */
    private fun viewModel(): LaunchViewModel {
        val apollo = ClientModule.createApiClient(
            context, taraClient(), serverEnvStore, LorsaRelStandIn, ClientModule.createSignatureProvider(context, json, serverEnvStore),
        )
        return LaunchViewModel(
            AppInstructionRepository(ApiServiceModule.createMaintenanceApi(restClient, serverEnvStore, json)),
            tokens,
            AyaAuthPreferences(context.getSharedPreferences("launch-test-aya", Context.MODE_PRIVATE)),
            LauncherApi(ApolloApiClient(apollo)),
            RescheduleAlarms { calls += "reschedule" },
            CancelAllAlarms { calls += "cancel" },
            ExitInfoReporter(context, prefs),
            DelayedDeeplinkHandler(prefs),
        )
    }

    private object LorsaRelStandIn : app.callback.LorsaRelCallback {
        /**
         * Does nothing, so the callback has no effect on these tests.
         */
        override suspend fun cancelAlarmsAndIntroduce() = Unit
    }

    private fun login(loginId: String, password: String) = runBlocking {
        val signupApi = ApiServiceModule.createServerEnvApi(restClient, serverEnvStore, json)
        // NO_WRAP keeps the Base64 text on one line, which an Authorization header needs.
        val basic = "Basic " + Base64.encodeToString("$loginId:$password".toByteArray(), Base64.NO_WRAP)
        val aya = signupApi.login(basic, AyaAuthLoginParams("id", "secret", "tara_learn_android_login")).body()!!
        // The Aya access token is exchanged for a Tara token, which is saved for the launch check
        // to find.
        tokens.save(taraAuthApi.exchangeAccessToken(aya.accessToken))
    }

    /** Runs the launch check and waits for its outcome: a destination, or null when it stops. */
    private fun launch(reschedule: Boolean, uri: URI? = null, viewModel: LaunchViewModel = viewModel()): Destination? {
        // skipSplash is true, so the check starts without the splash wait.
        viewModel.onAppLaunch(reschedule = reschedule, skipSplash = true, uri = uri)
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // peekContent reads the destination without consuming the event.
            viewModel.deeplink.value?.peekContent()?.let { return it }
            val state = viewModel.uiState.value
            // An update request or an error ends the check without a destination, so null is
            // returned.
            if (state.needToUpdate == true || state.throwable != null) return null
            Thread.sleep(20)
        }
        // Twenty seconds without an outcome fails the test.
        throw AssertionError("the launch check did not finish")
    }

    @Test
    fun serverSettingPointsAtTheLocalServerAndDefaultsToProduction() = runBlocking {
        // first() reads the current setting, which is the server's URL written in setUp.
        assertEquals(server.baseUrl().removeSuffix("/"), serverEnvStore.observeTaraServerEnv().first().taraApiBaseUrl)
        prefs.remove(PrefKey.ServerEnvTaraApiBaseUrlKey)
        prefs.remove(PrefKey.ServerEnvTaraLearnBaseUrlKey)
        // With both Tara keys removed, the setting falls back to the production environment.
        assertEquals(TaraEnv.Production(), serverEnvStore.observeTaraServerEnv().first())
    }

    @Test
    fun withoutTokenGoesToLogin() {
        assertEquals(Destination.LoginScreen, launch(reschedule = true))
        // Without a token, the check goes to login and cancels the alarms, even though reschedule
        // is true.
        assertEquals(listOf("cancel"), calls)
    }

    @Test
    fun juniorHighAccountGoesToOriginalRouter() {
        login("junior", "junior-pass")
        assertEquals(Destination.OriginalScreen(null), launch(reschedule = false))
    }

    @Test
    fun elementaryAccountGoesToElementaryOnLargeScreenElseUseTablet() {
        login("elementary", "elementary-pass")
        assertEquals(Destination.ElementaryScreen(null), launch(reschedule = true))
        assertEquals(Destination.ElementaryUseTabletScreen, launch(reschedule = false))
        // Reschedule true gives the elementary screen and records "reschedule". False gives the
        // use-tablet screen and records "cancel", in that order.
        assertEquals(listOf("reschedule", "cancel"), calls)
    }

    @Test
    fun linkLaunchCarriesTheLinkToTheRouter() {
        login("junior", "junior-pass")
        val link = URI("ellanix-tara://screen/mypage/profile")
        // The launch URI is passed on unchanged inside the destination.
        assertEquals(Destination.OriginalScreen(link), launch(reschedule = false, uri = link))
    }

    @Test
    fun resetLoginClearsTheSessionSoTheLaunchGoesToLogin() {
        login("junior", "junior-pass")
        val viewModel = viewModel()
        viewModel.clearSession()
        // clearSession empties the token store. The same view model then launches to login.
        assertNull(tokens.load())
        assertEquals(Destination.LoginScreen, launch(reschedule = false, viewModel = viewModel))
    }

    @Test
    fun serverAskingForUpdateStopsTheLaunch() {
        // A minimum version above the app's makes the check stop with no destination and no alarm
        // call.
        server.settings()["minimumAppVersion"] = "99.0.0"
        assertNull(launch(reschedule = true))
        assertTrue(calls.isEmpty())
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheLaunchGoesOn() {
        login("junior", "junior-pass")
        val before = tokens.load()
        // Expiring the tokens on the server makes the next request need a refresh.
        server.expireTokens()
        assertEquals(Destination.OriginalScreen(null), launch(reschedule = false))
        // The refresh succeeded, the new token was stored, and the failure callback was never
        // called.
        assertNotEquals(before, tokens.load())
        assertTrue("expired" !in calls)
    }

    @Test
    fun rejectedRefreshEndsTheSession() {
        // Tokens the server does not know, so the refresh is refused too.
        tokens.save(TaraAuthToken("unknown-access", "unknown-refresh"))
        val body = """{"query":"query LauncherQuery { screenKind }"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.baseUrl() + "api/graphql").post(body).build()
        // Sent directly through the Tara client. The 401 reaches the caller, and the refresh
        // failure is recorded exactly once.
        assertEquals(401, taraClient().newCall(request).execute().code)
        assertEquals(listOf("expired"), calls)
    }

    @Test
    fun maintenanceResponseReportsItsMessage() {
        server.settings()["maintenance"] = true
        assertNull(launch(reschedule = true))
        // The maintenance response stops the check, and its message is reported once.
        assertEquals(listOf(server.settings()["maintenanceMessage"]), maintenanceMessages)
    }

    @Test
    fun maintenanceBodyIsStillReadableAfterTheCheck() {
        server.settings()["maintenance"] = true
        val body = restClient.client.newCall(Request.Builder().url(server.baseUrl() + "api/graphql").build()).execute().body!!.string()
        // The callback has already read the message, yet the caller can still read the full body.
        assertTrue(body.contains(server.settings()["maintenanceMessage"].toString()))
        assertEquals(listOf(server.settings()["maintenanceMessage"]), maintenanceMessages)
    }
}
