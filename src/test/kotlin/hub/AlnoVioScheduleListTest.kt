/*
 * Tests the regular-exam schedule view model against a StandInServer through ExamScheduleApi.
 * awaitMain is used to wait until the view state or events reach the wanted value before
 * asserting. One test renders the UpcomingMyAlnoVio card for the first upcoming exam on its own.
 * The last test opens the view model with the args_auto_scheduled flag in its SavedStateHandle and
 * follows the confirm dialog, then the automatic insert, to its success event.
 */
package hub

import android.app.Application
import analytics.ScreenInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import examschedule.AlnoVioScheduleViewModel
import examschedule.ExamScheduleApi
import examschedule.UpcomingMyAlnoVio
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.StandInServer
import originalB.awaitMain

/** The regular-exam schedule list: the student's upcoming and finished exams. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnoVioScheduleListTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The server is stopped after each test by stop().
     */
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theListShowsTheUpcomingAndTheFinishedExams() {
        val viewModel = AlnoVioScheduleViewModel(SavedStateHandle(), ExamScheduleApi(server.api))
        // Loading starts only with this call. The wait below then holds until the upcoming list is
        // no longer null.
        viewModel.observeSchedules()
        awaitMain { viewModel.viewState.value.upcomingAlnoVioSchedules != null }

        val state = viewModel.viewState.value
        // The server's data splits into one upcoming exam, av-1, and one finished exam, av-0.
        assertEquals(listOf("av-1"), state.upcomingAlnoVioSchedules!!.map { it.id })
        assertEquals(listOf("av-0"), state.finishedAlnoVioSchedules!!.map { it.id })
    }

    @Test
    fun theFirstUpcomingExamNotYetStartedIsNotMarkedFinished() {
        val viewModel = AlnoVioScheduleViewModel(SavedStateHandle(), ExamScheduleApi(server.api))
        viewModel.observeSchedules()
        awaitMain { viewModel.viewState.value.upcomingAlnoVioSchedules != null }
        val first = viewModel.viewState.value.upcomingAlnoVioSchedules!!.first()
        // The first upcoming exam has not started, so its temporal state is future.
        assertEquals(AlnoVioTemporalStateEnum.future, first.temporalState)

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The card is rendered alone with isInitialized true. Its labels come only from this
            // exam's state.
            UpcomingMyAlnoVio(first, isInitialized = true, screenInfo = ScreenInfo("regular-exam-list"), onClick = {})
        }
        // A future exam must not carry the Finished label, though it appears under the upcoming
        // heading.
        compose.onNodeWithText("Finished").assertDoesNotExist()
        compose.onNodeWithText("Upcoming exams").assertExists()
    }

    @Test
    fun openedToRegisterAutomaticallyItAsksFirstWhenExamMissionsWouldBeRemadeThenAddsTheExam() {
        // The hub's apply button opens the list with the auto-scheduled flag; the student has an exam mission.
        val viewModel = AlnoVioScheduleViewModel(SavedStateHandle(mapOf("args_auto_scheduled" to true)), ExamScheduleApi(server.api))
        awaitMain { viewModel.viewState.value.shouldShowConfirmRecreateMissionsAlertDialog }
        // Until the student answers the dialog, no event has been raised.
        assertNull(viewModel.events.value)

        // The dialog is closed first. The insert is then sent as if the student chose to remake
        // the exam missions.
        viewModel.hideRecreateMissionsDialog()
        viewModel.insertAlnoVioAutomatically(isRecreateClicked = true)
        // Both conditions are awaited together: the success event, and the upcoming list grown
        // from one exam to two.
        awaitMain { viewModel.events.value != null && viewModel.viewState.value.upcomingAlnoVioSchedules?.size == 2 }

        assertEquals(AlnoVioScheduleViewModel.Event.InsertMyAlnoVioAutomaticallySuccess, viewModel.events.value!!.content)
        // The exam other than av-1 is the newly added one, and it must be marked auto-scheduled.
        assertTrue(viewModel.viewState.value.upcomingAlnoVioSchedules!!.single { it.id != "av-1" }.isAutoScheduled)
    }
}
