package originalB

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.support.DateTimeUtils.today
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterViewModel
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.ScheduleRepository

/** Registering a regular exam (the form opened with an exam kind, as the register_regular_exam link does). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnoVioScheduleRegisterTest {
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    private fun form(): AlnoVioScheduleRegisterViewModel {
        val viewModel = AlnoVioScheduleRegisterViewModel(
            SavedStateHandle(mapOf("regular_exam_kind_id" to "k1")),
            ScheduleRepository(server.api),
        )
        awaitMain { viewModel.uiState.value.selectedGrade != null && viewModel.uiState.value.selectedAlnoVioKind != null }
        return viewModel
    }

    @Test
    fun theFormStartsFromTheStudentsGradeAndTheGivenKind() {
        val viewModel = form()
        assertEquals("g7", viewModel.uiState.value.selectedGrade?.code)
        assertEquals("k1", viewModel.uiState.value.selectedAlnoVioKind?.id)
    }

    @Test
    fun aStartDateInThePastIsConfirmedBeforeAnythingIsSent() {
        val viewModel = form()
        val today = LocalDate.today()
        viewModel.selectExamStartDate(today.minus(1, DateTimeUnit.DAY))
        viewModel.selectExamEndDate(today)
        viewModel.submit()

        assertTrue(viewModel.uiState.value.shouldShowStartDateIsPastWarningAlertDialog)
        assertFalse(viewModel.uiState.value.isLoading)
        assertNull(viewModel.events.value)
    }
}
