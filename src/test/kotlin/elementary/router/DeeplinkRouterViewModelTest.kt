/*
 * Drives the elementary router view model against the stub server. Each view model is built with
 * an optional deep link in its saved state, a URL checker that rejects every web page, and a query
 * provider for the given account. routedViewModel waits until a start destination is chosen from
 * the account's onboarding state, then hands over the initial link and runs main-looper work. The
 * tests then read the start graph and the destination resolved from the link.
 */
package elementary.router

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.auth.DeeplinkUrlChecker
import app.credentials.AmazonStoreClient
import app.support.ApiResult
import deeplink.DeeplinkUrlValidator
import jp.ellanix.tara.elementary.router.DeeplinkRouterViewModel
import jp.ellanix.tara.elementary.router.DeeplinkRouterViewModel.DeeplinkDestination.ResolvedDestination
import jp.ellanix.tara.elementary.router.ElementaryRouterQueryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.StubSession

/** The elementary router against the stand-in server: start graph by savepoint, then deep links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkRouterViewModelTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    private fun routedViewModel(loginId: String, link: String?): DeeplinkRouterViewModel {
        // Answers false for every URL, so any link that depends on this check is refused.
        val allowNone = object : DeeplinkUrlChecker {
            override fun isDeeplinkUrlAllowed(url: String) = ApiResult(false)
        }
        val viewModel = DeeplinkRouterViewModel(
            SavedStateHandle(mapOf("arg_deeplink_uri" to link?.let(Uri::parse))),
            DeeplinkUrlValidator(allowNone),
            ElementaryRouterQueryProvider(StubSession.api(server, loginId)),
            AmazonStoreClient(),
        )
        // Polls for up to ten seconds for a start destination. handleInitialDeeplink runs
        // afterwards whether or not one arrived, so a timeout shows up as a failed check of the
        // start graph.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.viewState.value.startDestination == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        viewModel.handleInitialDeeplink()
        // One idle runs the main-thread work posted while handling the link, before the test reads
        // savepoint.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun finishedOnboardingStartsAtHomeAndOpensTheLinkedLessonList() {
        val viewModel = routedViewModel("elementary", "sampleapp-kids://screen/lesson_list?topic_code=t-arith-1")
        assertEquals("home_graph", viewModel.viewState.value.startDestination)
        // If savepoint is null, the safe call gives null and the comparison fails.
        assertEquals(ResolvedDestination.LessonList("t-arith-1"), viewModel.savepoint.value?.content)
    }

    @Test
    fun pendingOnboardingStartsTheParentGuideAndDropsTheLink() {
        val viewModel = routedViewModel("elementary-new", "sampleapp-kids://screen/lesson_list?topic_code=t-arith-1")
        assertEquals("onboarding_parent_guide_graph", viewModel.viewState.value.startDestination)
        // For an account with onboarding pending, no destination is set, even though the same link
        // resolves for the finished account above.
        assertNull(viewModel.savepoint.value)
    }

    @Test
    fun upsellLinkIsOnlyForTrialMembers() {
        // The elementary account gets no destination for the upsell link.
        assertNull(routedViewModel("elementary", "sampleapp-kids://screen/upsell").savepoint.value)
    }

    @Test
    fun webPageLinkTheServerRejectsIsDropped() {
        assertNull(routedViewModel("elementary", "sampleapp-kids://webview?url=https://example.com/").savepoint.value)
    }
}
