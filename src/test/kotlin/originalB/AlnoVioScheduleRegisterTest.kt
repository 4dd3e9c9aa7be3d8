/*
 * Drives AlnoVioScheduleRegisterViewModel against a StandInServer under Robolectric to check
 * registering a regular exam. Each test builds the view model through form(). form() passes the
 * exam kind id in through SavedStateHandle and waits on the main looper until both the grade and
 * the kind are filled in. Only then are dates chosen and submit() called. One test follows submit
 * into the recreate-missions question and then saveSchedule(true); the other expects a past start
 * date to stop at a warning, with no request and no event.
 */
package originalB

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.support.DateTimeUtils.today
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterViewModel
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus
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
    /**
     * JUnit makes a new test instance per test method, so each test gets its own server; stop()
     * after each test shuts it down.
     */
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    private fun form(): AlnoVioScheduleRegisterViewModel {
        val viewModel = AlnoVioScheduleRegisterViewModel(
            SavedStateHandle(mapOf("regular_exam_kind_id" to "k1")),
            ScheduleRepository(server.api),
        )
        // Waiting for both fields keeps the date calls below from racing the initial load.
        // awaitMain gives up after 20 s without failing, so a load that never finishes shows up as
        // the assertions failing.
        awaitMain { viewModel.uiState.value.selectedGrade != null && viewModel.uiState.value.selectedAlnoVioKind != null }
        return viewModel
    }

    @Test
    fun theFormStartsFromTheStudentsGradeAndTheGivenKindAndSavesAfterTheRecreateMissionsQuestion() {
        val viewModel = form()
        assertEquals("g7", viewModel.uiState.value.selectedGrade?.code)
        assertEquals("k1", viewModel.uiState.value.selectedAlnoVioKind?.id)

        val today = LocalDate.today()
        // The start is seven days ahead and the end eight days ahead, so the start is not in the
        // past and the end comes after it.
        viewModel.selectExamStartDate(today.plus(7, DateTimeUnit.DAY))
        viewModel.selectExamEndDate(today.plus(8, DateTimeUnit.DAY))
        viewModel.submit()
        // The student already has a regular-exam mission, so the server first asks to recreate missions.
        awaitMain { viewModel.uiState.value.shouldShowConfirmRecreateMissionsAlertDialog }
        assertTrue(viewModel.uiState.value.shouldShowConfirmRecreateMissionsAlertDialog)
        // There is no event yet: the question has to be answered before anything is saved.
        assertNull(viewModel.events.value)

        // Accepting the question saves the exam.
        viewModel.saveSchedule(true)
        awaitMain { viewModel.events.value != null }
        assertEquals(
            AlnoVioScheduleRegisterViewModel.UiEvent.RegisterScheduleSuccess,
            viewModel.events.value?.content,
        )
        // isLoading must be cleared again once the save has finished.
        assertFalse(viewModel.uiState.value.isLoading)
    }

    @Test
    fun aStartDateInThePastIsConfirmedBeforeAnythingIsSent() {
        val viewModel = form()
        val today = LocalDate.today()
        // The start is yesterday and the end is today. The end still follows the start, so only
        // the past start date is at issue.
        viewModel.selectExamStartDate(today.minus(1, DateTimeUnit.DAY))
        viewModel.selectExamEndDate(today)
        viewModel.submit()

        // This is checked right after submit() with no wait, so the warning is expected to be set
        // synchronously, before any request goes out.
        assertTrue(viewModel.uiState.value.shouldShowStartDateIsPastWarningAlertDialog)
        assertFalse(viewModel.uiState.value.isLoading)
        assertNull(viewModel.events.value)
    }
}
