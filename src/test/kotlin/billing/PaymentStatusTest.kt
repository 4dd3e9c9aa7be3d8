/*
 * Builds the billing layer the way StudentLearnModule.playBilling does, over preferences and an
 * auth store filled against a StubServer, and reads the first payment status. The order matters:
 * the server's base URL is stored and a token from a real login is saved before the module builds
 * billing, which reads both. The unpaid account then yields an OtherState whose billingUrl is the
 * server's base URL plus the billing page path.
 */
package billing

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.auth.AyaAuthPreferences
import app.di.StudentLearnModule
import app.environment.ServerEnvStore
import app.payment.PaymentStatusLoader
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import billing.SubscriptionState.OtherState
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The payment status my page shows, through the billing layer as the app's module builds it (server setting ->
 * billing server, the signed-in Aya token): an unpaid learner has no subscription and gets the billing page's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentStatusTest {
    /**
     * Port 0 lets the system choose a free port for each test instance.
     */
    private val server = StubServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = server.stop()

    /**
     * baseUrl ends with a slash here, so the login path is appended without one; the response's
     * access_token is returned.
     */
    private fun ayaLogin(loginId: String, password: String): String {
        val request = Request.Builder().url(server.baseUrl() + "aya/v1/auth/login")
            .header("Authorization", Credentials.basic(loginId, password))
            .post("{}".toRequestBody())
            .build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("access_token") }
    }

    @Test
    fun unpaidLearnerHasNoSubscriptionAndTheBillingPageLink() {
        val prefs = UserPreferencesRepository(
            PreferenceDataStoreFactory.create(produceFile = { File(context.filesDir, "billing-test.preferences_pb") }),
        )
        // The base URL is stored without its trailing slash, and runBlocking waits for the write
        // to finish before the module reads it.
        runBlocking { prefs.update(PrefKey.ServerEnvAyaApiBaseUrlKey, server.baseUrl().removeSuffix("/")) }
        val ayaAuth = AyaAuthPreferences(context.getSharedPreferences("billing-test", Context.MODE_PRIVATE))
        ayaAuth.saveAuthToken(ayaLogin("junior", "junior-pass"))
        ayaAuth.saveUserId("junior")
        // ServerEnvStore reads the stored base URL, and the auth store supplies the saved token
        // and user id.
        val billing = StudentLearnModule.playBilling(context, ServerEnvStore(prefs), ayaAuth)

        // The token is valid, so the invalid-token callback is a no-op here.
        val status = runBlocking { PaymentStatusLoader(billing) { }.createStatusFlow().first() }

        // assertEquals relies on OtherState's equals. The expected link joins baseUrl, which keeps
        // its trailing slash, with the billing page path.
        assertEquals(OtherState(billingUrl = server.baseUrl() + "webview/billing"), status)
    }
}
