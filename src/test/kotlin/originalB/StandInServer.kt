package originalB

import android.os.Looper
import app.input.Iso8601DateScalar
import app.input.Iso8601DateTimeScalar
import app.network.common.Iso8601DateAdapter
import app.network.common.Iso8601DateTimeAdapter
import app.support.ApolloApiClient
import com.apollographql.apollo.ApolloClient
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.StubServer

/** The stand-in server with a logged-in student, as the app's own API client reaches it. */
class StandInServer(loginId: String = "junior", password: String = "junior-pass") {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()

    private fun post(path: String, request: Request.Builder.() -> Unit): JSONObject {
        val builder = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
        builder.request()
        return http.newCall(builder.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    private val taraToken: String = run {
        val aya = post("/aya/v1/auth/login") {
            header("Authorization", Credentials.basic(loginId, password))
            post("{}".toRequestBody())
        }.getString("access_token")
        post("/api/v1/auth/token") {
            post(FormBody.Builder().add("aya_access_token", aya).build())
        }.getString("tara_access_token")
    }

    val api = ApolloApiClient(
        ApolloClient.Builder()
            .serverUrl(server.baseUrl().trimEnd('/') + "/api/graphql")
            .addHttpHeader("X-AccessToken", taraToken)
            // The date scalars as the app's own client (app.network.createApiClient) registers them.
            .addCustomScalarAdapter(Iso8601DateScalar.iso8601Date, Iso8601DateAdapter)
            .addCustomScalarAdapter(Iso8601DateTimeScalar.iso8601DateTime, Iso8601DateTimeAdapter)
            .build()
    )

    fun stop() = server.stop()
}

/**
 * Runs the main looper until [done] holds (the view models collect on it), at most 20 s; the
 * looper's clock moves on a second a turn, so the API client's retry back-off passes too.
 */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(20)
    }
}
