/*
 * These tests run the learning screen's view model against a local StubServer and a fresh
 * preferences store, then poll the main looper until the view model reports a result. setUp must
 * run first, because it starts the server and writes its base URL into both the API and learn
 * preference keys. viewModel() builds the model from these. idleUntil then drives the looper so
 * the session request can finish before the assertions run.
 */
package studentlearn

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthTokenRepository
import app.auth.InAppReviewInfoRepository
import app.auth.TokenStorage
import app.callback.MaintenanceModeCallback
import app.common.util.InAppReviewManager
import app.di.network.AppHeaderModule
import app.distribution.DistributionPlatformProvider
import app.environment.ServerEnvStore
import app.network2.ApiServiceModule
import app.network2.JsonModule
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import app.support.UserAgentBuilder
import app.tara.auth.TaraAuthSync
import java.io.File
import jp.ellanix.tara.student.feature.learn.LearnRepository
import jp.ellanix.tara.student.feature.learn.LearnViewModel
import jp.ellanix.tara.student.schema.LearningPdf
import jp.ellanix.tara.student.schema.LearningPdfListSerializer
import kotlinx.serialization.json.Json
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The learning screen starts a lesson session on the server and opens the lesson page it answers with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearnViewModelTest {
    private lateinit var server: StubServer
    private lateinit var prefs: UserPreferencesRepository
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val json = JsonModule.createJson()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The nanoTime suffix gives each test its own preferences file, so URLs stored by one test
        // never carry into the next.
        val file = File(context.filesDir, "learn-test-${System.nanoTime()}.preferences_pb")
        prefs = UserPreferencesRepository(PreferenceDataStoreFactory.create(produceFile = { file }))
        // runBlocking makes both URL writes finish before any test builds a view model and sends
        // its first request.
        runBlocking {
            prefs.update(PrefKey.ServerEnvTaraApiBaseUrlKey, base)
            prefs.update(PrefKey.ServerEnvTaraLearnBaseUrlKey, base)
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A trailing slash is dropped so that "$base/webview/..." joins with a single slash; it is
     * read after start, so the port is whatever the server reports.
     */
    private val base get() = server.baseUrl().removeSuffix("/")

    /**
     * The lesson and topic codes reach the view model only through the saved-state keys
     * arg_lesson_code and arg_topic_code. The repository talks to the server through a StubSession
     * for "junior".
     */
    private fun viewModel(lessonCode: String, topicCode: String): LearnViewModel {
        val serverEnvStore = ServerEnvStore(prefs)
        val headers = AppHeaderModule.buildAppHeaders(context, DistributionPlatformProvider(context))
        val userAgent = UserAgentBuilder("25.7.0", "15", "robolectric", "robolectric")
        val restClient = ApiServiceModule.createHttpClient(context, headers, userAgent, MaintenanceModeCallback { }, json)
        val tokens = TokenStorage(context.getSharedPreferences("learn-test", Context.MODE_PRIVATE), json)
        return LearnViewModel(
            SavedStateHandle(mapOf("arg_lesson_code" to lessonCode, "arg_topic_code" to topicCode)),
            LearnRepository(StubSession.api(server, "junior", "junior-pass")),
            tokens,
            TaraAuthSync(tokens, AuthTokenRepository(ApiServiceModule.createFeatureFlagApi(restClient, serverEnvStore, json))),
            serverEnvStore,
            InAppReviewManager(InAppReviewInfoRepository(prefs)),
            DistributionPlatformProvider(context),
            prefs,
        )
    }

    /** Runs the main looper until [done] holds (the session call goes to the stand-in server). */
    private fun idleUntil(done: () -> Boolean) {
        // The loop body runs at least once. On timeout it returns quietly, so a missing result
        // shows up as a failed assertion in the caller.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeping lets the network thread answer between passes over the main looper.
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun startedSessionOpensTheLessonPageOnTheLearnServer() {
        val viewModel = viewModel("l-math-1", "t-math-1")
        var lessonUrl: String? = null
        idleUntil {
            // peekContent reads each replayed event without consuming it, and only a
            // StartNewLessonSucceeded effect supplies a URL.
            lessonUrl = viewModel.eventFlow.replayCache
                .firstNotNullOfOrNull { (it.peekContent() as? LearnViewModel.ViewEffect.StartNewLessonSucceeded)?.lessonUrl }
            lessonUrl != null
        }
        // For lesson "l-math-1" the URL must look like
        // "$base/webview/lesson/l-math-1?session=<id>". The URL is passed as the failure message.
        assertTrue(lessonUrl, lessonUrl!!.startsWith("$base/webview/lesson/l-math-1?session="))
        // The session id embedded in the URL must be the one the state holds.
        assertEquals(lessonUrl!!.substringAfter("session="), viewModel.state.value.lessonSessionId)
    }

    @Test
    fun lessonNeedingAnotherPlanShowsTheStartError() {
        val viewModel = viewModel("l-math-4", "t-math-2")
        // If no error appears within the deadline, error stays null and the equality check fails.
        idleUntil { viewModel.state.value.error != null }
        assertEquals(LearnViewModel.LessonError.StartLessonSessionError, viewModel.state.value.error)
    }

    @Test
    fun lessonWithoutPdfsStoresAnEmptyListThatReadsBack() {
        // This only round-trips an empty list through the serializer and never touches the server.
        val stored = Json.encodeToString(LearningPdfListSerializer, emptyList())
        assertEquals(emptyList<LearningPdf>(), Json.decodeFromString(LearningPdfListSerializer, stored))
    }
}
