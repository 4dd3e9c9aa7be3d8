/*
 * Renders DrataViaScreen on the daily tab in a Robolectric ComponentActivity with a 411 by 2400 dp
 * screen. The screen is backed by a DrataViaViewModel whose LessonRepository talks to the
 * StubServer as the junior account. The test waits up to 20 s for the lesson title to appear, then
 * checks that the course name and score text are on screen.
 */
package studyreport

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import dratavia.DrataViaScreen
import dratavia.DrataViaViewModel
import dratavia.LessonRepository
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession
import ui.FreshChoreographer

/** The junior-high study report as MainActivity's study-report tab draws it, for the seed student. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h2400dp")
class DrataViaScreenTest {
    /**
     * Points Compose's shared main dispatcher at this test's Choreographer, so frames are produced
     * even after other Compose tests have run in the same JVM.
     */
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theDailyReportShowsTodaysCourseWithItsLessonAndScore() {
        // The view model is built outside composition and passed to the screen, so the screen uses
        // the StubServer repository.
        val viewModel = DrataViaViewModel(SavedStateHandle(), LessonRepository(StubSession.api(server, "junior", "junior-pass")))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            DrataViaScreen(drataViaTabStatus = DrataViaTabStatus.DAILY, showCloseButton = false, onCloseClick = {}, viewModel = viewModel)
        }

        // Today the student answered 4 of 5 in the English course's "I am ～" lesson.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("I am ～").fetchSemanticsNodes().isNotEmpty() }
        // The course heading and the 4/5 score for that lesson must be shown alongside it.
        compose.onNodeWithText("英語【中1英語 be動詞】").assertExists()
        compose.onNodeWithText("4/5").assertExists()
    }
}
