/*
 * Checks that LandenixViewModel gets its page addresses from the server. viewModel() logs the
 * "junior" seed account in over plain HTTP and swaps the Aya token for a Tara token. It builds an
 * Apollo client with that token and wraps it in a DestinationResolver. load() starts a destination
 * and spins the main looper until a url or error appears. The test then checks each address's path
 * prefix.
 */
package student

import android.app.Application
import android.os.Looper
import app.navigation4.DestinationResolver
import app.support.ApolloApiClient
import com.apollographql.apollo.ApolloClient
import jp.ellanix.tara.student.feature.landenix.LandenixViewModel
import jp.ellanix.tara.student.navigation.LandenixDestination
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The coin room (Landenix) page address comes from the enterLandenixRoom / enterLandenixGacha mutations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LandenixViewModelTest {
    /**
     * A new server for each test instance, stopped afterwards.
     */
    private val server = StubServer.start(0)
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    /**
     * The base URL is joined to paths without a separator, so the leading slash is removed:
     * "/api/v1/auth/token" becomes base + "api/v1/auth/token". The reply body is read as JSON and
     * the response is closed by use.
     */
    private fun post(path: String, body: okhttp3.RequestBody, auth: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path.trimStart('/')).post(body)
        // The Authorization header is only added when asked for; the token exchange sends none.
        auth?.let { request.header("Authorization", it) }
        return http.newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun viewModel(): LandenixViewModel {
        // The login sends basic credentials with an empty JSON body, and its access_token feeds
        // the exchange below.
        val aya = post("/aya/v1/auth/login", "{}".toRequestBody(), Credentials.basic("junior", "junior-pass"))
            .getString("access_token")
        val tara = post("/api/v1/auth/token", FormBody.Builder().add("aya_access_token", aya).build())
            .getString("tara_access_token")
        // GraphQL calls carry the Tara token in the X-AccessToken header.
        val apollo = ApolloClient.Builder()
            .serverUrl(server.baseUrl() + "api/graphql")
            .addHttpHeader("X-AccessToken", tara)
            .build()
        return LandenixViewModel(DestinationResolver(ApolloApiClient(apollo)))
    }

    /**
     * Waits for at most 10 seconds. If time runs out it still returns the current state, so a
     * missing url shows up through the caller's !!.
     */
    private fun LandenixViewModel.load(destination: LandenixDestination): LandenixViewModel.ViewState {
        loadDestination(destination)
        val deadline = System.currentTimeMillis() + 10_000
        // do-while makes the main looper idle at least once after loadDestination. The loop
        // continues while loading or while neither a url nor an error has arrived.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while ((uiState.value.isLoading || (uiState.value.url == null && uiState.value.throwable == null)) &&
            System.currentTimeMillis() < deadline)
        return uiState.value
    }

    @Test
    fun roomAndGachaOpenTheirPresignedPages() {
        // One view model serves both loads, so the second load is checked after the first has
        // finished.
        val viewModel = viewModel()
        // Only the prefix is compared, so whatever follows the path, such as query parameters, may
        // change between runs.
        assertTrue(viewModel.load(LandenixDestination.Top).url!!.startsWith(server.baseUrl() + "landenix/room"))
        assertTrue(viewModel.load(LandenixDestination.Gacha).url!!.startsWith(server.baseUrl() + "landenix/gacha"))
    }
}
