/*
 * Checks the elementary DrataViaViewModel against the StubServer, through a SchoolbookRepository
 * on an elementary StubSession. A main-dispatcher collector keeps viewStateFlow subscribed,
 * requestReload starts loading, and waitFor pumps the main looper until a predicate on the state
 * holds. The daily report is checked first, then the weekly tab.
 */
package studyreport

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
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
import schoolbook.repository.DrataViaViewModel
import schoolbook.repository.SchoolbookRepository
import stubserver.StubServer
import stubserver.StubSession

/** The elementary study report (home's study-record button): the child's record with today's report, then the week's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ElementaryDrataViaViewModelTest {
    private val server = StubServer.start(0)
    /**
     * Cancelled in stop() before the server stops, so the collector ends first.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /**
     * Returns the latest state even on timeout, leaving the assertions to report the failure.
     */
    private fun waitFor(viewModel: DrataViaViewModel, done: (DrataViaViewModel.ViewState) -> Boolean): DrataViaViewModel.ViewState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.viewStateFlow.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.viewStateFlow.value
    }

    @Test
    fun theReportShowsTodaysLessonsThenTheWeek() {
        // Only the account name is given to StubSession.api here, while the junior tests also pass
        // a password.
        val viewModel = DrataViaViewModel(SavedStateHandle(), SchoolbookRepository(StubSession.api(server, "elementary")))
        scope.launch { viewModel.viewStateFlow.collect {} }
        viewModel.requestReload()

        // Waits for loading to finish with the elementary daily report present; errors show up in
        // throwable here rather than in an error field.
        val daily = waitFor(viewModel) { !it.isLoading && it.drataViaScreenContent?.elementaryDailyReport != null }
        assertNull(daily.throwable)
        // Today the child studied one slide lesson for 200 s; the record counts all 560 s.
        assertEquals(200, daily.drataViaScreenContent!!.elementaryDailyReport!!.elementaryDailyStatsFragment.elapsedSec)
        assertEquals(560, daily.drataViaScreenContent!!.studyRecord.streak.totalUsage.elapsedSec)

        viewModel.setTabStatus(DrataViaTabStatus.WEEKLY)
        val weekly = waitFor(viewModel) { !it.isLoading && it.drataViaScreenContent?.elementaryWeeklyReport != null }
        assertNull(weekly.throwable)
        // Once the weekly report has loaded, the daily report must be gone, and the week must list
        // seven days of usage.
        assertNull(weekly.drataViaScreenContent!!.elementaryDailyReport)
        assertEquals(7, weekly.drataViaScreenContent!!.elementaryWeeklyReport!!.weeklyUsage.weeklyUsageFragment.dailyUsages.size)
    }
}
