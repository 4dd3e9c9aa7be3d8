package schedule

import alnovio.schedule.edit.AlnoVioApiRepository
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.ellanix.tara.original.feature.alnoVio.schedule.edit.AlnoVioScheduleEditActivity
import jp.ellanix.tara.original.feature.alnoVio.schedule.edit.AlnoVioScheduleEditComposables
import jp.ellanix.tara.original.feature.alnoVio.schedule.edit.AlnoVioScheduleEditViewModel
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

/** A regular exam that is over opens read-only (no submit, only delete and cancel) and can be deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleEditPastExamTest {
    /**
     * An empty rule, since the activity and its content are set up by hand.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aPastExamIsReadOnlyAndIsDeletedAfterTheRecreateMissionsQuestion() {
        // The exam id is passed the same way the screen receives it, under the arg_regular_exam_id
        // key of the saved state.
        val viewModel = AlnoVioScheduleEditViewModel(SavedStateHandle(mapOf("arg_regular_exam_id" to "av-0")), AlnoVioApiRepository(server.api))
        // Composing only after the temporal state has loaded and loading has ended makes the first
        // frame already show the read-only form.
        awaitMain { viewModel.state.value.temporalState != null && !viewModel.state.value.isLoading }
        // The callbacks in the order AlnoVioScheduleEditActivity passes them.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The activity is resumed by setup(), so lifecycle-aware collection is active and the
            // screen follows every state change.
            val state = viewModel.state.collectAsStateWithLifecycle()
            // The arguments are positional, so their order alone decides which handler each
            // control gets. The plain deleteSchedule() appears twice, while deleteSchedule(true)
            // and updateSchedule(true) are the accepting answers to the recreate questions.
            AlnoVioScheduleEditComposables.Content(
                AlnoVioScheduleEditActivity.logTag, state.value, {}, {}, { viewModel.selectTermCode(it) }, {},
                { it?.let(viewModel::selectExamStartDate) }, { it?.let(viewModel::selectExamEndDate) },
                { viewModel.updateSchedule() }, { viewModel.deleteSchedule() }, {}, { viewModel.clearError() },
                { viewModel.deleteSchedule() }, { viewModel.updateSchedule(true) }, { viewModel.dismissUpdateRecreateAlert() },
                { viewModel.deleteSchedule(true) }, { viewModel.dismissDeleteRecreateAlert() },
            )
        }

        // The cancel button must be there, shown under its on-screen label.
        compose.onNodeWithText("キャンセル").assertExists()
        // No node may carry the submit label, which is how the read-only form is told apart.
        compose.onAllNodesWithText("Submit").assertCountEquals(0)

        // The delete is started on the view model directly rather than through a button click.
        viewModel.deleteSchedule()
        // The student has regular-exam missions, so the server first asks to recreate them.
        awaitMain { viewModel.state.value.shouldShowConfirmRecreateMissionsAlertDialogDelete }
        // Answers the recreate-missions question with the dialog's positive button, after which
        // the delete goes through.
        compose.onNodeWithText("Alno vio schedule action dialog positive").performClick()
        awaitMain { viewModel.events.value != null }

        // The event is wrapped, so its content is compared.
        assertEquals(AlnoVioScheduleEditViewModel.ScheduleEditEvent.DeleteSuccess, viewModel.events.value?.content)
    }
}
