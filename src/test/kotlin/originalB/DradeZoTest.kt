/*
 * Loads the entrance-exam tab through DradeZoViewModel and an ApolloWrapper over a StandInServer.
 * It then checks the one introduction, the one subject and that subject's course codes.
 * showBackButton is handed in through SavedStateHandle and is expected to come out unchanged in
 * uiState.
 */
package originalB

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import dradeZo.ApolloWrapper
import dradeZo.DradeZoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The entrance-exam tab: introductions and each subject's courses from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DradeZoTest {
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theTabListsTheIntroductionsAndEachSubjectsCourses() {
        val viewModel = DradeZoViewModel(SavedStateHandle(mapOf("showBackButton" to true)), ApolloWrapper(server.api))
        viewModel.loadExamData()
        // loadExamData runs asynchronously, and data stays null until the response arrives.
        awaitMain { viewModel.uiState.value.data != null }

        val state = viewModel.uiState.value
        assertTrue(state.showBackButton)
        val data = state.data!!
        // single() fails the test if the server returns anything other than exactly one
        // introduction.
        assertEquals("高校の学習をのぞいてみよう",
            data.highSchoolDradeZoIntroductionsFragment.introductions.single().introductionFragment.title)
        // Again single(): exactly one subject is expected, and the checks below read its fragment.
        val math = data.highSchoolDradeZoSubjectsFragment.subjects.single().fragment
        assertEquals("数学", math.name)
        assertEquals(listOf("hs-math-1"),
            math.highSchoolDradeZoSubjectCoursesFragment.courses.map { it.courseNarrowCardFragment.code })
    }
}
