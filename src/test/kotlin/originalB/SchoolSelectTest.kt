/*
 * Covers two view models of school selection against a StandInServer. PrefectureListViewModel
 * loads the prefecture names, and SchoolUpdateViewModel sends the school handed to it through
 * SavedStateHandle. confirm() builds the latter with fixed prefecture, city and school names, and
 * only the school code varies. The two update tests therefore differ only in whether the server
 * knows that code.
 */
package originalB

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import eltelor.PrefectureListViewModel
import eltelor.PrefectureRepository
import feature.school.SchoolRepository
import feature.school.SchoolUpdateViewModel
import feature.school.SchoolUpdateViewModel.UpdateState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** School selection: the prefectures to choose from, then registering the chosen school. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchoolSelectTest {
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun thePrefecturePickerListsThePrefecturesOfTheServer() {
        val viewModel = PrefectureListViewModel(PrefectureRepository(server.api))
        viewModel.loadPrefectures()
        awaitMain { viewModel.uiState.value.prefectureList != null }

        // The names are compared in order, so the list is expected in the order the server gives.
        assertEquals(listOf("東京都", "大阪府"), viewModel.uiState.value.prefectureList!!.map { it.name })
    }

    /**
     * schoolCode is nullable here, so the same helper can build the screen without a code.
     */
    private fun confirm(schoolCode: String?) = SchoolUpdateViewModel(
        SavedStateHandle(mapOf("prefecture" to "東京都", "city" to "中央区", "school" to "中央区立中学校", "schoolCode" to schoolCode)),
        SchoolRepository(server.api),
    )

    @Test
    fun confirmingASchoolRegistersIt() {
        val viewModel = confirm("s-1310201")
        viewModel.updateSchool()
        awaitMain { viewModel.updateResult.value != null }

        // The result arrives wrapped in an event whose content is UpdateState.SchoolUpdateDone.
        assertEquals(UpdateState.SchoolUpdateDone, viewModel.updateResult.value?.peekContent())
    }

    @Test
    fun aSchoolTheServerDoesNotKnowLeavesTheScreenWithAnError() {
        val viewModel = confirm("s-none")
        viewModel.updateSchool()
        // An unknown code is expected to end up in state.throwable rather than in updateResult.
        awaitMain { viewModel.state.value.throwable != null }

        assertNotNull(viewModel.state.value.throwable)
        // No update result is posted at all, so nothing would move the screen on.
        assertNull(viewModel.updateResult.value)
    }
}
