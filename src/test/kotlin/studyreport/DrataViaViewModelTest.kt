/*
 * Checks the junior-high DrataViaViewModel against the StubServer as the junior account. A
 * collector launched on the main dispatcher keeps a subscriber on the view state, refresh starts
 * loading, and waitFor pumps the main looper until a predicate on the state holds. The test checks
 * the daily report first, then switches to the weekly tab and waits again.
 */
package studyreport

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dratavia.DrataViaViewModel
import dratavia.LessonRepository
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The junior-high study report: the student's study record with the daily report, then the weekly one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrataViaViewModelTest {
    private val server = StubServer.start(0)
    /**
     * Runs on the Robolectric main looper. stop() cancels it before stopping the server, so the
     * collector ends first.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /**
     * Returns the latest state even on timeout, so a failed wait surfaces in the assertions that
     * follow.
     */
    private fun waitFor(viewModel: DrataViaViewModel, done: (DrataViaViewModel.ViewState) -> Boolean): DrataViaViewModel.ViewState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.getViewState().value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.getViewState().value
    }

    @Test
    fun theReportShowsTheStudyRecordWithTheOpenTabsReport() {
        val viewModel = DrataViaViewModel(SavedStateHandle(), LessonRepository(StubSession.api(server, "junior", "junior-pass")))
        // Keeps a subscriber on the view state for the whole test. The values it collects are
        // dropped, because waitFor reads value directly.
        scope.launch { viewModel.getViewState().collect {} }
        viewModel.refresh()

        // Requires loading to be finished and the daily report to be present, so neither condition
        // alone ends the wait.
        val daily = waitFor(viewModel) { !it.isLoading && it.drataViaScreenContent?.dailyReport != null }
        assertNull(daily.error)
        assertEquals(DrataViaTabStatus.DAILY, daily.drataViaTabStatus)
        // All the seed student's records: 420 + 380 + 240 + 300 + 120 s; today's: 300 s.
        assertEquals(1460, daily.drataViaScreenContent!!.studyRecord.streak.totalUsage.elapsedSec)
        assertEquals(300, daily.drataViaScreenContent!!.dailyReport!!.dailyStatsFragment.elapsedSec)
        assertNull(daily.drataViaScreenContent!!.weeklyReport)

        // The tab switch leads to the weekly load; the next wait needs the weekly report with
        // loading finished.
        viewModel.setTabStatus(DrataViaTabStatus.WEEKLY)
        val weekly = waitFor(viewModel) { !it.isLoading && it.drataViaScreenContent?.weeklyReport != null }
        assertNull(weekly.error)
        // Only the open tab is asked for: the daily report is cleared, the week has its seven days.
        assertNull(weekly.drataViaScreenContent!!.dailyReport)
        assertEquals(7, weekly.drataViaScreenContent!!.weeklyReport!!.weeklyUsage.weeklyUsageFragment.dailyUsages.size)
    }
}
