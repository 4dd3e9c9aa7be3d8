/*
 * Checks SchoolbookViewModel's course list for math against a StandInServer. It checks the grade
 * and the course codes per category after loadCourseList(), and how marking a subject's schoolbook
 * series as not applicable is saved and read back. The subject code goes in through
 * SavedStateHandle under arg_subject_code. Each step waits on the main looper through awaitMain
 * before reading uiState.
 */
package originalB

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import courseList.CourseListRepository
import courseList.SchoolbookViewModel
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import org.junit.After
import app.schoolbook.state.SeriesState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The course list of a subject: the student's grade, then the courses by category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseListTest {
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theListShowsTheStudentsGradeAndTheSubjectsCoursesByCategory() {
        val viewModel = SchoolbookViewModel(SavedStateHandle(mapOf("arg_subject_code" to SubjectCode.MATH)), CourseListRepository(server.api))
        viewModel.loadCourseList()
        awaitMain { viewModel.uiState.value.courseListData != null }

        val state = viewModel.uiState.value
        assertEquals("g7", state.selectedGrade?.code)
        // Comparing nested lists checks both the order of the categories and the order of the
        // courses within each category.
        val categories = state.courseListData!!.courseListFragment.coursesWithCategories
        assertEquals(listOf(listOf("math-g7-1"), listOf("math-g7-exam")),
            categories.map { category -> category.courses.map { it.courseCard.code } })
    }

    @Test
    fun aSubjectMarkedNotApplicableIsSavedAndComesBackPending() {
        val viewModel = SchoolbookViewModel(SavedStateHandle(mapOf("arg_subject_code" to SubjectCode.MATH)), CourseListRepository(server.api))
        viewModel.loadCourseList()
        awaitMain { viewModel.uiState.value.courseListData != null }

        // This updates English, not the math subject the screen was opened with, passing no series
        // and true.
        viewModel.updateSchoolbookSeries(SubjectCode.ENGLISH, null, true)
        awaitMain { viewModel.uiState.value.showProfileSavedDialog }
        assertTrue(viewModel.uiState.value.showProfileSavedDialog)

        // The reload must clear the saved-dialog flag. The wait needs both conditions so that it
        // does not pass early on the data still held from the first load.
        viewModel.loadCourseList()
        awaitMain { !viewModel.uiState.value.showProfileSavedDialog && viewModel.uiState.value.courseListData != null }
        val bySubject = viewModel.groupBySeries(viewModel.uiState.value.courseListData!!.registeredSchoolbookSeries)
        // A subject saved this way is expected to come back as SeriesState.Pending. single() also
        // fails if English appears zero times or more than once.
        assertEquals(SeriesState.Pending, bySubject.entries.single { it.key.code == SubjectCode.ENGLISH }.value)
    }
}
