package schedule

import alnovio.schedule.edit.AlnoVioApiRepository
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum
import jp.ellanix.tara.original.feature.alnoVio.schedule.edit.AlnoVioScheduleEditViewModel
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.StandInServer
import originalB.awaitMain

/** Editing a registered regular exam: it opens with its saved values, and a changed end date is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleEditTest {
    /**
     * A new server for each test instance, stopped afterwards.
     */
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    /**
     * Builds a fresh view model each time, so a second call shows what the server stored rather
     * than the first view model's memory.
     */
    private fun open(): AlnoVioScheduleEditViewModel {
        val viewModel = AlnoVioScheduleEditViewModel(SavedStateHandle(mapOf("arg_regular_exam_id" to "av-1")), AlnoVioApiRepository(server.api))
        // The end date is the field the test reads, so the wait lasts until it has arrived and
        // loading has ended.
        awaitMain { viewModel.state.value.selectedExamEndDate != null && !viewModel.state.value.isLoading }
        return viewModel
    }

    @Test
    fun aChangedEndDateIsSaved() {
        val viewModel = open()
        val state = viewModel.state.value
        // These values come from the server's record for the exam.
        assertEquals("g7", state.selectedGrade?.code)
        assertEquals("k1", state.selectedAlnoVioKind?.id)
        assertEquals(AlnoVioTemporalStateEnum.future, state.temporalState)
        // One day after the saved end: an end date D becomes D + 1 day.
        val newEnd = state.selectedExamEndDate!!.plus(1, DateTimeUnit.DAY)

        viewModel.selectExamEndDate(newEnd)
        // This first update has no flag, so the server answers with the question below instead of
        // saving.
        viewModel.updateSchedule()
        // The student has regular-exam missions, so the server first asks to recreate them; accepting saves.
        awaitMain { viewModel.state.value.shouldShowConfirmRecreateMissionsAlertDialogUpdate }
        viewModel.updateSchedule(true)
        awaitMain { viewModel.events.value != null }

        assertEquals(AlnoVioScheduleEditViewModel.ScheduleEditEvent.EditSuccess, viewModel.events.value?.content)
        // Reopening reads the stored value, so the check covers what the server kept, not what the
        // view model remembers.
        assertEquals(newEnd, open().state.value.selectedExamEndDate)
    }
}
