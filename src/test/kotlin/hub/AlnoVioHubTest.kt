/*
 * Drives AlnoVioViewModel against a StandInServer through SchoolbookSeriesRepository, with
 * Robolectric running the main looper. Each test gets its own view model from loadedHub, which
 * calls loadCourses and then blocks until the subject list is non-empty. The first test reads the
 * loaded state once. The second sends an update and waits on two separate state changes before
 * asserting: the saved dialog and the English entry's new selection.
 */
package hub

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.mission.AlnoVioCoursesBySubject.SchoolbookSelectedState
import app.mitavo.AlnoVioViewModel
import app.mitavo.SchoolbookSeriesRepository
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.StandInServer
import originalB.awaitMain

/** The regular-exam hub: the student's subjects with their schoolbook and the courses for the upcoming exam. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnoVioHubTest {
    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own server, and
     * stop ends it afterwards.
     */
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    private fun loadedHub(): AlnoVioViewModel {
        val viewModel = AlnoVioViewModel(SavedStateHandle(), SchoolbookSeriesRepository(server.api))
        viewModel.loadCourses()
        // The wait is on a non-empty list rather than on loading having ended, so a load that
        // returns no subjects never satisfies it.
        awaitMain { viewModel.state.value.alnoVioCoursesBySubjectList.isNotEmpty() }
        return viewModel
    }

    @Test
    fun theHubShowsTheUpcomingExamAndTheCoursesOfTheSubjectWithASchoolbook() {
        val state = loadedHub().state.value

        assertNotNull(state.myUpcomingAlnoVio)
        val math = state.getCoursesForSelectedSubject().single { it.subjectFragment.code == SubjectCode.MATH }
        assertEquals(SchoolbookSelectedState.Selected("sb-math-tokyo"), math.selectedState)
        assertEquals(listOf("math-g7-1", "math-g7-exam"), math.courses.map { it.courseNarrowCardFragment.code })
    }

    @Test
    fun aSubjectMarkedNotApplicableIsSavedAndShownSo() {
        val viewModel = loadedHub()

        // The arguments are positional: ENGLISH, no schoolbook id, and true, which the checks
        // below tie to SchoolbookSelectedState.NotApplicable.
        viewModel.updateMySchoolbookSeries(SubjectCode.ENGLISH, null, true)
        awaitMain { viewModel.state.value.showProfileSavedDialog }
        // Both conditions are awaited, because the dialog showing alone does not prove the list
        // already carries English's new state.
        awaitMain {
            viewModel.state.value.alnoVioCoursesBySubjectList.any {
                it.subjectFragment.code == SubjectCode.ENGLISH && it.selectedState == SchoolbookSelectedState.NotApplicable
            }
        }

        val english = viewModel.state.value.alnoVioCoursesBySubjectList.single { it.subjectFragment.code == SubjectCode.ENGLISH }
        assertEquals(SchoolbookSelectedState.NotApplicable, english.selectedState)
    }
}
