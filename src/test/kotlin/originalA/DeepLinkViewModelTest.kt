/*
 * Runs DeepLinkViewModel against a StubServer, logging in through StubSession with the given
 * account for each case. route builds the view model with a DeeplinkUrlChecker that answers false
 * for every URL. It hands the view model the parsed link, or null, and then pumps the main looper
 * until a destination is published or ten seconds pass. The expected destinations follow from the
 * account and from the link's path and query.
 */
package originalA

import android.net.Uri
import android.os.Looper
import app.api.ApiWrapper
import app.auth.DeeplinkUrlChecker
import app.support.ApiResult
import deeplink.DeeplinkUrlValidator
import jp.ellanix.tara.original.router.DeepLinkViewModel
import jp.ellanix.tara.original.router.DeepLinkViewModel.NavDestination.ScreenDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.StubSession

/** The junior-high router's decision (RouterInfoQuery, then the deep link) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkViewModelTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    private fun route(loginId: String, password: String, link: String?): ScreenDestination? {
        val allowNone = object : DeeplinkUrlChecker {
            override fun isDeeplinkUrlAllowed(url: String) = ApiResult(false)
        }
        val viewModel = DeepLinkViewModel(ApiWrapper(StubSession.api(server, loginId, password)), DeeplinkUrlValidator(allowNone))
        // Uri::parse is applied only to a non-null link; a null link stands for opening the app
        // with no deep link.
        viewModel.handleUri(link?.let(Uri::parse))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms: idle() runs work posted to the main looper, and the sleep gives the
        // server calls time to answer.
        while (viewModel.navigationDestination.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // This is null when nothing was published before the deadline, and the assertEquals then
        // fails against the expected destination.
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

    /**
     * The junior account gets MainScreen for the upsell link, the same result as routing with no
     * link at all.
     */
    @Test
    fun upsellLinkOfAPayingMemberFallsBackToTheDefaultRoute() {
        assertEquals(ScreenDestination.MainScreen, route("junior", "junior-pass", "ellanix-tara://screen/upsell"))
    }

    /**
     * Only topic_code is given; with lesson_code absent, the link resolves to the same MainScreen
     * as no link.
     */
    @Test
    fun learningLinkWithoutLessonCodeFallsBackToTheDefaultRoute() {
        assertEquals(ScreenDestination.MainScreen, route("junior", "junior-pass", "ellanix-tara://screen/learning?topic_code=t1"))
    }
}
