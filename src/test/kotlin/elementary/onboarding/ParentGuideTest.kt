package elementary.onboarding

import android.app.Application
import android.os.Looper
import jp.ellanix.tara.elementary.feature.onboardingParentGuide.entry.OnboardingParentGuideEntryPattern
import onboarding.parentguide.ApolloWrapper
import onboarding.parentguide.OnboardingParentGuideEntryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The onboarding's first screen for a new child: the parent guide lets the parent start without the opening movie (the stand-in server switches skipping on). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParentGuideTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun newChildsParentMayStartWithoutTheMovie() {
        // The login id picks the stub account. "elementary-new" is the child whose onboarding is
        // still pending.
        val viewModel = OnboardingParentGuideEntryViewModel(ApolloWrapper(StubSession.api(server, "elementary-new")))
        val deadline = System.currentTimeMillis() + 10_000
        // The loop also stops on an error, so a failed load ends early and shows up as a null
        // pattern in the assertion.
        while (viewModel.viewState.value.onboardingParentGuideEntryPattern == null && viewModel.viewState.value.throwable == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Anything else fails, including a null pattern left by a timeout or an error.
        assertEquals(OnboardingParentGuideEntryPattern.SkipOnboardingMovie, viewModel.viewState.value.onboardingParentGuideEntryPattern)
    }
}
