package originalA

import android.os.Looper
import app.support.ApolloApiClient
import com.apollographql.apollo.ApolloClient
import feature.missionsubject.SubjectDataSource
import feature.missionsubject.SubjectSelectViewModel
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The mission subject setting sheet's view model: load the subjects, toggle one, save, reload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubjectSelectViewModelTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    private fun post(path: String, request: Request.Builder.() -> Unit): JSONObject {
        val builder = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
        builder.request()
        return http.newCall(builder.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun toggledSubjectIsSavedAndReadBack() {
        val aya = post("/aya/v1/auth/login") {
            header("Authorization", Credentials.basic("junior", "junior-pass"))
            post("{}".toRequestBody())
        }.getString("access_token")
        val tara = post("/api/v1/auth/token") {
            post(FormBody.Builder().add("aya_access_token", aya).build())
        }.getString("tara_access_token")
        val api = ApolloApiClient(
            ApolloClient.Builder().serverUrl(server.baseUrl().trimEnd('/') + "/api/graphql").addHttpHeader("X-AccessToken", tara).build(),
        )
        val viewModel = SubjectSelectViewModel(SubjectDataSource(api))
        idleUntil { viewModel.state.value.learningSubjectSelectedStateList != null }
        val subject = viewModel.state.value.learningSubjectSelectedStateList!!.first()
        viewModel.toggleSubject(subject.subject.code)
        val expected = viewModel.state.value.selectedSubjectCodes
        viewModel.saveSelectedSubjects()
        idleUntil { !viewModel.state.value.isLoading && viewModel.state.value.error == null && viewModel.result.value != null }
        assertTrue(viewModel.result.value?.content is SubjectSelectViewModel.SelectResult.SelectLearningSubjectsSuccess)

        val reloaded = SubjectSelectViewModel(SubjectDataSource(api))
        idleUntil { reloaded.state.value.learningSubjectSelectedStateList != null }
        assertEquals(expected, reloaded.state.value.selectedSubjectCodes)
    }
}
