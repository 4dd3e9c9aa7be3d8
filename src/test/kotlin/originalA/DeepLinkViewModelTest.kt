package originalA

import android.net.Uri
import android.os.Looper
import app.api.ApiWrapper
import app.auth.DeeplinkUrlChecker
import app.support.ApiResult
import app.support.ApolloApiClient
import com.apollographql.apollo.ApolloClient
import deeplink.DeeplinkUrlValidator
import jp.ellanix.tara.original.router.DeepLinkViewModel
import jp.ellanix.tara.original.router.DeepLinkViewModel.NavDestination.ScreenDestination
import okhttp3.Credentials
import okhttp3.FormBody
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
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The junior-high router's decision (RouterInfoQuery, then the deep link) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkViewModelTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    private fun post(path: String, request: Request.Builder.() -> Unit): JSONObject {
        val builder = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
        builder.request()
        return http.newCall(builder.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun taraToken(loginId: String, password: String): String {
        val aya = post("/aya/v1/auth/login") {
            header("Authorization", Credentials.basic(loginId, password))
            post("{}".toRequestBody())
        }.getString("access_token")
        return post("/api/v1/auth/token") {
            post(FormBody.Builder().add("aya_access_token", aya).build())
        }.getString("tara_access_token")
    }

    private fun route(loginId: String, password: String, link: String?): ScreenDestination? {
        val apollo = ApolloClient.Builder()
            .serverUrl(server.baseUrl().trimEnd('/') + "/api/graphql")
            .addHttpHeader("X-AccessToken", taraToken(loginId, password))
            .build()
        val allowNone = object : DeeplinkUrlChecker {
            override fun isDeeplinkUrlAllowed(url: String) = ApiResult(false)
        }
        val viewModel = DeepLinkViewModel(ApiWrapper(ApolloApiClient(apollo)), DeeplinkUrlValidator(allowNone))
        viewModel.handleUri(link?.let(Uri::parse))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.navigationDestination.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.navigationDestination.value?.content
    }

    @Test
    fun registeredStudentGoesToTheMainScreen() {
        assertEquals(ScreenDestination.MainScreen, route("junior", "junior-pass", null))
    }

    @Test
    fun studentWithoutASchoolGoesToSchoolSelection() {
        assertEquals(ScreenDestination.ElteLorScreen, route("elementary-new", "elementary-pass", null))
    }

    @Test
    fun missionListLinkWithSubjectSettingOpensTheSubjectModal() {
        assertEquals(
            ScreenDestination.MissionSubjectSettingModal,
            route("junior", "junior-pass", "ellanix-tara://screen/mission_list?subject_setting=true"),
        )
    }

    @Test
    fun upsellLinkOfAPayingMemberFallsBackToTheDefaultRoute() {
        assertEquals(ScreenDestination.MainScreen, route("junior", "junior-pass", "ellanix-tara://screen/upsell"))
    }

    @Test
    fun learningLinkWithoutLessonCodeFallsBackToTheDefaultRoute() {
        assertEquals(ScreenDestination.MainScreen, route("junior", "junior-pass", "ellanix-tara://screen/learning?topic_code=t1"))
    }
}
