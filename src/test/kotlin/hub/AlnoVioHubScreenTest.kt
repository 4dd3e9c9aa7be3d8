/*
 * Loads the hub's courses through AlnoVioViewModel over a StandInServer, then renders
 * AlnoVioContent in a bare ComponentActivity. It passes the view model's current state value and
 * no-op callbacks, except for the course click, which records the tapped course's code. Loading is
 * awaited before setContent, so the rendered state already holds the courses. The test checks the
 * exam title, scrolls the scrollable container to the course, taps it and expects exactly one
 * recorded code.
 */
package hub

import android.app.Application
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.lifecycle.SavedStateHandle
import app.mitavo.AlnoVioContent
import app.mitavo.AlnoVioViewModel
import app.mitavo.SchoolbookSeriesRepository
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.StandInServer
import originalB.awaitMain
import ui.FreshChoreographer

/** The regular-exam hub as the student sees it: the upcoming exam and a course of it, which opens the course. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnoVioHubScreenTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theHubShowsTheUpcomingExamAndACourseThatOpensTheCourse() {
        // Taps log to Firebase Analytics, whose default app comes from Firebase's init provider; its
        // sessions service is left unbound (Robolectric's bind gives no binder, and the failure on
        // Firebase's thread would end the test JVM).
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // The view model gets an empty SavedStateHandle and reads its courses from the server's
        // API through SchoolbookSeriesRepository.
        val viewModel = AlnoVioViewModel(SavedStateHandle(), SchoolbookSeriesRepository(server.api))
        viewModel.loadCourses()
        // awaitMain waits until the course list is non-empty, and the content is only built after
        // that.
        awaitMain { viewModel.state.value.alnoVioCoursesBySubjectList.isNotEmpty() }
        // Holds the code of every course clicked, so the final assertion also catches a click
        // fired twice.
        val opened = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AlnoVioContent(
                state = viewModel.state.value,
                onAlnoVioCourseApplyClick = {},
                onAlnoVioCourseApplyWithSpecifyingTeacherClick = {},
                onAlnoVioCheckScheduleClick = {},
                onNewAlnoVioCourseGuideLinkClick = {},
                onAlnoVioCourseClick = { opened += it.courseNarrowCardFragment.code },
                onSchoolbookSettingClick = {},
                onScreenOpenRequest = {},
                onAlnoVioCourseScheduledUpdate = { _, _, _ -> },
                onLogin = {},
                onSubjectTypeSelected = {},
                onClose = {},
            )
        }

        compose.onNodeWithText("1学期中間テスト").assertExists()
        // onNode fails unless exactly one node can scroll to a child. The course title is matched
        // as a substring because its text may contain more than that phrase.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("正の数・負の数", substring = true))
        compose.onNodeWithText("正の数・負の数", substring = true).performClick()
        // Exactly one click must have been recorded, carrying the code of the course that was
        // tapped.
        assertEquals(listOf("math-g7-1"), opened)
    }
}
