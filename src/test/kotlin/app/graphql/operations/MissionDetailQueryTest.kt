/*
 * Runs MissionDetailQuery through a real ApolloClient against a StubServer on a free port. The
 * client is built per test instance by a two-step login over OkHttp. Basic credentials sent to the
 * login endpoint return an access_token, and a form post exchanges it for the tara_access_token,
 * which is sent as X-AccessToken on every GraphQL request. The answer for mission m-4 is read by
 * its __typename, so only onAlnoVioMission is filled.
 */
package app.graphql.operations

import com.apollographql.apollo.ApolloClient
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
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
import stubserver.StubServer

/** The mission detail query against the stand-in server, read by the operation's own adapters. */
class MissionDetailQueryTest {
  /**
   * Port 0 lets the system pick a free port, and baseUrl reports the chosen one.
   */
  private val server = StubServer.start(0)

  /**
   * The logins run while the test instance is constructed, so each test starts with fresh tokens,
   * and the server is stopped after it.
   */
  private val client: ApolloClient = run {
    val http = OkHttpClient()
    fun post(path: String, request: Request.Builder.() -> Unit): JSONObject {
      // trimEnd('/') keeps the joined URL from doubling the slash. execute is synchronous, and use
      // closes the response after its body is parsed.
      val builder = Request.Builder().url(server.baseUrl().trimEnd('/') + path).apply(request)
      return http.newCall(builder.build()).execute().use { JSONObject(it.body!!.string()) }
    }
    val aya = post("/aya/v1/auth/login") {
      header("Authorization", Credentials.basic("junior", "junior-pass"))
      post("{}".toRequestBody())
    }.getString("access_token")
    val tara = post("/api/v1/auth/token") {
      post(FormBody.Builder().add("aya_access_token", aya).build())
    }.getString("tara_access_token")
    ApolloClient.Builder()
        .serverUrl(server.baseUrl().trimEnd('/') + "/api/graphql")
        .addHttpHeader("X-AccessToken", tara)
        .build()
  }

  @After
  fun stop() = server.stop()

  @Test
  fun regularExamMissionIsReadByItsTypenameWithItsCourseSubject() {
    val response = runBlocking { client.query(MissionDetailQuery("m-4")).execute() }

    // dataOrThrow fails the test if the response carries no data.
    val mission = response.dataOrThrow().mission!!
    assertEquals("AlnoVioMission", mission.__typename)
    assertNull(mission.onTuningSolmeRa)
    assertEquals(
        SubjectCode.MATH,
        mission.onAlnoVioMission?.courseFilteredByRecommendedTopics?.course?.subject?.code,
    )
  }
}
