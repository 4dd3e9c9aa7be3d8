package originalA

import android.os.Looper
import app.credentials.AmazonStoreClient
import app.support.ApolloApiClient
import capability.FeatureCapabilityFetcher
import capability.FeatureCapabilityRepository
import com.apollographql.apollo.ApolloClient
import jp.ellanix.tara.original.feature.main.MainViewModel
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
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

/** The main screen's tabs come from the feature capability the server reports for the student. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    private fun post(path: String, request: Request.Builder.() -> Unit): JSONObject {
        val builder = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
        builder.request()
        return http.newCall(builder.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun tabsOf(loginId: String, password: String): List<TopLevelDestination> {
        val aya = post("/aya/v1/auth/login") {
            header("Authorization", Credentials.basic(loginId, password))
            post("{}".toRequestBody())
        }.getString("access_token")
        val tara = post("/api/v1/auth/token") {
            post(FormBody.Builder().add("aya_access_token", aya).build())
        }.getString("tara_access_token")
        val apollo = ApolloClient.Builder()
            .serverUrl(server.baseUrl().trimEnd('/') + "/api/graphql")
            .addHttpHeader("X-AccessToken", tara)
            .build()
        val viewModel = MainViewModel(FeatureCapabilityRepository(FeatureCapabilityFetcher(ApolloApiClient(apollo))), AmazonStoreClient())
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.viewState.value.featureCapability == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return TopLevelDestination.toBottomNavigationItems(viewModel.viewState.value.featureCapability!!).map { it.route }
    }

    @Test
    fun juniorHighStudentWithRegularExamsGetsItsTab() {
        assertEquals(
            listOf(TopLevelDestination.HOME, TopLevelDestination.SUBJECT_GALLERY, TopLevelDestination.REGULAR_EXAM, TopLevelDestination.STUDY_REPORT),
            tabsOf("junior", "junior-pass"),
        )
    }

    @Test
    fun withoutTheRegularExamCapabilityItsTabIsHidden() {
        assertEquals(
            listOf(TopLevelDestination.HOME, TopLevelDestination.SUBJECT_GALLERY, TopLevelDestination.STUDY_REPORT),
            tabsOf("elementary", "elementary-pass"),
        )
    }
}
