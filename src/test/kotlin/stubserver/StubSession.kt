package stubserver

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

/** Test helper: logs a seed account in on the stand-in server the way the app does and gives the app's GraphQL client for it. */
object StubSession {
    private val http = OkHttpClient()

    private fun post(server: StubServer, path: String, request: Request.Builder.() -> Unit): JSONObject {
        // trimEnd stops the path from getting a double slash after a base URL that ends in "/".
        val builder = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
        builder.request()
        // use closes the response. A body that is not JSON makes this throw.
        return http.newCall(builder.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Aya login, then the Tara token. */
    fun taraToken(server: StubServer, loginId: String, password: String = "elementary-pass"): String {
        // The login uses HTTP basic auth with the seed account's login id and password.
        val aya = post(server, "/aya/v1/auth/login") {
            header("Authorization", Credentials.basic(loginId, password))
            // An empty JSON object is sent, because post() needs a body.
            post("{}".toRequestBody())
        }.getString("access_token")
        // The Aya token is exchanged as form data for the Tara token.
        return post(server, "/api/v1/auth/token") {
            post(FormBody.Builder().add("aya_access_token", aya).build())
        }.getString("tara_access_token")
    }

    /** A seed account's live record on [server] by user id (e.g. its "canUseTara"), for a test to change. */
    fun account(server: StubServer, userId: String): MutableMap<String, Any?> = server.account(userId)

    /**
     * Each call logs in again and gets a new token.
     */
    fun api(server: StubServer, loginId: String, password: String = "elementary-pass"): ApolloApiClient = ApolloApiClient(
        ApolloClient.Builder()
            .serverUrl(server.baseUrl().trimEnd('/') + "/api/graphql")
            .addHttpHeader("X-AccessToken", taraToken(server, loginId, password))
            // The date scalars as the app's own client (app.network.createApiClient) registers them.
            .addCustomScalarAdapter(Iso8601DateScalar.iso8601Date, Iso8601DateAdapter)
            .addCustomScalarAdapter(Iso8601DateTimeScalar.iso8601DateTime, Iso8601DateTimeAdapter)
            .build()
    )
}
