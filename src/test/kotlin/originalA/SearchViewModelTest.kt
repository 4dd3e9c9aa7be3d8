package originalA

import android.os.Looper
import app.support.ApolloApiClient
import com.apollographql.apollo.ApolloClient
import jp.ellanix.tara.original.feature.taraSearch.SearchViewModel
import obrivo.LessonRepository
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The search screen finds the topics whose name or lessons contain the keyword. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    private fun post(path: String, request: Request.Builder.() -> Unit): JSONObject {
        val builder = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
        builder.request()
        return http.newCall(builder.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun juniorSearch(): SearchViewModel {
        val aya = post("/aya/v1/auth/login") {
            header("Authorization", Credentials.basic("junior", "junior-pass"))
            post("{}".toRequestBody())
        }.getString("access_token")
        val tara = post("/api/v1/auth/token") {
            post(FormBody.Builder().add("aya_access_token", aya).build())
        }.getString("tara_access_token")
        val apollo = ApolloClient.Builder()
            .serverUrl(server.baseUrl().trimEnd('/') + "/api/graphql")
            .addHttpHeader("X-AccessToken", tara)
            .build()
        return SearchViewModel(LessonRepository(ApolloApiClient(apollo)))
    }

    @Test
    fun keywordFindsTheTopicsThatTeachIt() {
        val viewModel = juniorSearch()
        viewModel.updateKeyword("加法")
        viewModel.search()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.contentSearchResult == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val result = viewModel.state.value.contentSearchResult!!
        assertEquals(1, result.count)
        assertEquals(
            listOf("t-math-2"),
            result.courses.flatMap { course ->
                course.searchResultCourseFragment.bundles.flatMap { bundle ->
                    bundle.bundleCardWithProgressFragment.topics.map { it.code }
                }
            },
        )
        assertEquals("search:加法:t-math-2", viewModel.state.value.findTopicItem("t-math-2"))
    }
}
