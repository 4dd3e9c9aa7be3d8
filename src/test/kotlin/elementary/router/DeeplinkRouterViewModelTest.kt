package elementary.router

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.auth.DeeplinkUrlChecker
import app.credentials.AmazonStoreClient
import app.support.ApiResult
import app.support.ApolloApiClient
import com.apollographql.apollo.ApolloClient
import deeplink.DeeplinkUrlValidator
import jp.ellanix.tara.elementary.router.DeeplinkRouterViewModel
import jp.ellanix.tara.elementary.router.DeeplinkRouterViewModel.DeeplinkDestination.ResolvedDestination
import jp.ellanix.tara.elementary.router.ElementaryRouterQueryProvider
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The elementary router against the stand-in server: start graph by savepoint, then deep links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkRouterViewModelTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    private fun post(path: String, request: Request.Builder.() -> Unit): JSONObject {
        val builder = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
        builder.request()
        return http.newCall(builder.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Logs in as the seed account the way the app does (Aya login, then the Tara token). */
    private fun taraToken(loginId: String): String {
        val aya = post("/aya/v1/auth/login") {
            header("Authorization", Credentials.basic(loginId, "elementary-pass"))
            post("{}".toRequestBody())
        }.getString("access_token")
        return post("/api/v1/auth/token") {
            post(FormBody.Builder().add("aya_access_token", aya).build())
        }.getString("tara_access_token")
    }

    private fun routedViewModel(loginId: String, link: String?): DeeplinkRouterViewModel {
        val apollo = ApolloClient.Builder()
            .serverUrl(server.baseUrl().trimEnd('/') + "/api/graphql")
            .addHttpHeader("X-AccessToken", taraToken(loginId))
            .build()
        val allowNone = object : DeeplinkUrlChecker {
            override fun isDeeplinkUrlAllowed(url: String) = ApiResult(false)
        }
        val viewModel = DeeplinkRouterViewModel(
            SavedStateHandle(mapOf("arg_deeplink_uri" to link?.let(Uri::parse))),
            DeeplinkUrlValidator(allowNone),
            ElementaryRouterQueryProvider(ApolloApiClient(apollo)),
            AmazonStoreClient(),
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.viewState.value.startDestination == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        viewModel.handleInitialDeeplink()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun finishedOnboardingStartsAtHomeAndOpensTheLinkedLessonList() {
        val viewModel = routedViewModel("elementary", "sampleapp-kids://screen/lesson_list?topic_code=t-arith-1")
        assertEquals("home_graph", viewModel.viewState.value.startDestination)
        assertEquals(ResolvedDestination.LessonList("t-arith-1"), viewModel.savepoint.value?.content)
    }

    @Test
    fun pendingOnboardingStartsTheParentGuideAndDropsTheLink() {
        val viewModel = routedViewModel("elementary-new", "sampleapp-kids://screen/lesson_list?topic_code=t-arith-1")
        assertEquals("onboarding_parent_guide_graph", viewModel.viewState.value.startDestination)
        assertNull(viewModel.savepoint.value)
    }

    @Test
    fun upsellLinkIsOnlyForTrialMembers() {
        assertNull(routedViewModel("elementary", "sampleapp-kids://screen/upsell").savepoint.value)
    }

    @Test
    fun webPageLinkTheServerRejectsIsDropped() {
        assertNull(routedViewModel("elementary", "sampleapp-kids://webview?url=https://example.com/").savepoint.value)
    }
}
