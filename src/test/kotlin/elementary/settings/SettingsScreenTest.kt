package elementary.settings

import android.app.Application
import android.os.Looper
import app.curriculum.ApolloWrapper
import app.curriculum.CurriculumViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The elementary settings screen: its curriculum link comes from the stand-in server once the screen asks for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun curriculumLinkShowsUnderTheMenu() {
        val viewModel = CurriculumViewModel(ApolloWrapper(StubSession.api(server, "elementary")))
        assertEquals(null, viewModel.uiState.value.curriculum)

        viewModel.loadCurriculum()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.curriculum == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = viewModel.uiState.value
        assertEquals("学習カリキュラム", state.curriculum?.title)
        assertTrue(state.curriculum!!.url.endsWith("/webview/curriculum"))
        assertEquals(false, state.isLoading)
    }
}
