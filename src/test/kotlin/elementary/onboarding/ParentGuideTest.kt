/*
 * Covers the parent guide that opens onboarding for the elementary-new account. The first test
 * reads the entry pattern straight from OnboardingParentGuideEntryViewModel over a stub server.
 * The second logs in through the whole app from the launcher after switching the movie-skip
 * feature off on that server. The first test polls the main looper itself. The second finds and
 * taps Compose nodes by their visible text and always stops its server in finally.
 */
package elementary.onboarding

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import jp.ellanix.tara.elementary.feature.onboardingParentGuide.entry.OnboardingParentGuideEntryPattern
import jp.ellanix.tara.elementary.router.ElementaryRouterActivity
import jp.ellanix.tara.launch.TestTaraApp
import onboarding.parentguide.ApolloWrapper
import onboarding.parentguide.OnboardingParentGuideEntryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import resources.R
import start.FromLauncher
import stubserver.StubServer
import stubserver.StubSession
import ui.FreshChoreographer

/** The onboarding's first screen for a new child: the parent guide lets the parent start without the opening movie (the stand-in server switches skipping on). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParentGuideTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun newChildsParentMayStartWithoutTheMovie() {
        val viewModel = OnboardingParentGuideEntryViewModel(ApolloWrapper(StubSession.api(server, "elementary-new")))
        val deadline = System.currentTimeMillis() + 10_000
        // Stops waiting on a pattern, on an error or after ten seconds. An error leaves the
        // pattern null, so the assert below fails at once instead of the test hanging.
        while (viewModel.viewState.value.onboardingParentGuideEntryPattern == null && viewModel.viewState.value.throwable == null &&
            System.currentTimeMillis() < deadline) {
            // Runs the main-looper work queued so far. The short sleep gives the server's reply
            // time to arrive on other threads between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(OnboardingParentGuideEntryPattern.SkipOnboardingMovie, viewModel.viewState.value.onboardingParentGuideEntryPattern)
    }

    /** With skipping off, the guide plays the opening movie, where back is swallowed; its "Skip" goes on to the study-alarm guide. */
    @Test
    @Config(application = TestTaraApp::class, qualifiers = "w1280dp-h800dp-land")
    fun theOpeningMovieCanBeSkippedToTheStudyAlarmGuide() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launched = FromLauncher.startServer()
        try {
            @Suppress("UNCHECKED_CAST")
            (ReflectionHelpers.getField<Map<String, Any>>(launched, "state")["features"] as MutableMap<String, Any>)["enable-skip-onboarding-movie"] = false
            FromLauncher.loginFromLauncher(compose, "elementary-new", "elementary-pass", stop = { it is ElementaryRouterActivity })
            // Taps the play-movie button and then the movie's Skip, in that order. Each tap waits
            // up to 20 seconds for its text to appear.
            for (text in listOf(app.getString(R.string.onboarding_parent_guide_play_movie), "Skip")) {
                compose.waitUntil(20_000) { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText(text, useUnmergedTree = true).performClick()
            }
            val guide = app.getString(R.string.onboardingPrileRioGuideTitle)
            // The test passes once the study-alarm guide's title shows. waitUntil throws if it
            // does not show within 20 seconds.
            compose.waitUntil(20_000) { compose.onAllNodesWithText(guide, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            // Stops this test's server even when a wait above times out.
            launched.stop()
        }
    }
}
