/*
 * Builds MainViewModel on a feature capability repository fed by a StubServer session and waits
 * until its state holds a capability. It then maps that capability through toBottomNavigationItems
 * to the tab routes. Each case logs in a different account, so any difference in the tabs comes
 * from what the server reports for that account.
 */
package originalA

import android.os.Looper
import app.credentials.AmazonStoreClient
import capability.FeatureCapabilityFetcher
import capability.FeatureCapabilityRepository
import jp.ellanix.tara.original.feature.main.MainViewModel
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.StubSession

/** The main screen's tabs come from the feature capability the server reports for the student. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    private fun tabsOf(loginId: String, password: String): List<TopLevelDestination> {
        val viewModel = MainViewModel(FeatureCapabilityRepository(FeatureCapabilityFetcher(StubSession.api(server, loginId, password))), AmazonStoreClient())
        val deadline = System.currentTimeMillis() + 10_000
        // No load method is called here, so the loop only waits, idling the main looper every 20
        // ms for at most ten seconds.
        while (viewModel.viewState.value.featureCapability == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If the capability never arrived, !! throws a NullPointerException instead of giving an
        // assertion message.
        return TopLevelDestination.toBottomNavigationItems(viewModel.viewState.value.featureCapability!!).map { it.route }
    }

    @Test
    fun juniorHighStudentWithRegularExamsGetsItsTab() {
        // The comparison is on lists, so the tab order matters as well as which tabs appear.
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
