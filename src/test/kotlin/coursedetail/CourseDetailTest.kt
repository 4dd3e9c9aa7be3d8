/*
 * Drives CourseDetailViewModel over a CourseDetailRepository built on the test server's API and
 * checks the state it publishes. Each test builds its own view model, starts a load and then polls
 * the main looper with awaitMain until the state settles; only after that are values read. The
 * Before step has to run before any view model exists, so that Firebase starts with its sessions
 * service already blocked. The After step stops the server that the field created.
 */
package coursedetail

import app.coursedetail.ui.CourseDetailRepository
import com.google.firebase.provider.FirebaseInitProvider
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.PdfType
import jp.ellanix.tara.original.feature.coursedetail.CourseDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import android.content.ComponentName
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import originalB.StandInServer
import originalB.awaitMain

/** Course detail opens a course from the stand-in server: its bundles, missions and menu entries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CourseDetailTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server. State the server
     * keeps, such as a mission's confirmation, only carries between view models inside one test.
     */
    private val server = StandInServer()

    @Before
    fun firebase() {
        // Firebase Sessions binds its service; Robolectric answers with no binder, and the NPE that
        // follows on Firebase's thread ends the test JVM through Crashlytics' handler.
        val app = RuntimeEnvironment.getApplication()
        // Makes binding to the sessions service fail at once, rather than connecting with a null
        // binder.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        // Starts Firebase through its init provider by hand. It must follow the line above, so
        // that the service is already unbindable when Firebase looks it up.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theCourseOpensWithItsTopicsAndMissions() {
        val viewModel = CourseDetailViewModel(CourseDetailRepository(server.api))
        viewModel.loadCourseDetail("math-g7-1")
        // Waits for both conditions, content present and loading over, so that the asserts below
        // read the settled state rather than an intermediate one.
        awaitMain { viewModel.state.value.content != null && !viewModel.state.value.isLoading }

        val state = viewModel.state.value
        val course = state.content!!.course!!
        assertEquals("中1数学 正の数・負の数", course.name)
        assertEquals(listOf("t-math-1", "t-math-2"), course.bundles.single().bundleCardFragment.topics.map { it.code })
        // Each entry is a pair whose first item is the mission, so this checks the mission ids and
        // their order.
        assertEquals(listOf("m-1", "m-2"), state.missionsWithVisibility.map { it.first.id })
        // The PDF menu offers only the types the course has; the credit entry opens the course's credit.
        assertTrue(state.hasPdfType(PdfType.TEXT))
        assertFalse(state.hasPdfType(PdfType.REVISION))
        assertEquals("制作: Tara", viewModel.getCourseCredit())
    }

    @Test
    fun aCompletedMissionShownOnceComesBackConfirmed() {
        val viewModel = CourseDetailViewModel(CourseDetailRepository(server.api))
        viewModel.loadCourseDetail("math-g7-1")
        awaitMain { viewModel.state.value.content != null && !viewModel.state.value.isLoading }
        // On the first load, the first mission is reported as completed but not yet confirmed.
        assertEquals(MissionStatus.completed_not_confirmed, viewModel.state.value.missionsWithVisibility.first().first.status)

        val again = CourseDetailViewModel(CourseDetailRepository(server.api))
        again.loadCourseDetail("math-g7-1")
        awaitMain { again.state.value.content != null && !again.state.value.isLoading }
        // A second load against the same server reports the same mission as confirmed. The
        // confirmation therefore comes from the first load having shown it.
        assertEquals(MissionStatus.completed_confirmed, again.state.value.missionsWithVisibility.first().first.status)
    }

    @Test
    fun startingALessonThatNeedsNoRestudyEndsTheLoading() {
        val viewModel = CourseDetailViewModel(CourseDetailRepository(server.api))
        // The student's last session on l-math-1 answered 5 of 5: no restudy dialog, the lesson starts.
        viewModel.loadElbeTiaDialogInfo("l-math-1", "t-math-1")
        // peekContent reads the event without marking it handled, so the assert below can still
        // see it.
        awaitMain { viewModel.startLesson.value != null }

        assertEquals(CourseDetailViewModel.UiEvent.StartLesson("l-math-1", "t-math-1"), viewModel.startLesson.value!!.peekContent())
        // Starting the lesson must also clear the loading flag that the dialog lookup set.
        assertFalse(viewModel.state.value.isLoading)
    }
}
