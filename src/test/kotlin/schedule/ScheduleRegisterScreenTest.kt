package schedule

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.test.core.app.ApplicationProvider
import app.support.DateTimeUtils.today
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterActivity
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterComposables
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterViewModel
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import originalB.StandInServer
import originalB.awaitMain
import repository.ScheduleRepository

/** Registering a regular exam on its form: submit, accept the recreate-missions question, saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleRegisterScreenTest {
    /**
     * An empty rule, since the activity is built and filled in by hand.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aScheduleIsRegisteredFromTheForm() {
        // The form's buttons log to Firebase Analytics, which needs a default app. Firebase Sessions
        // (set up with it) binds a lifecycle service that Robolectric answers with no binder; its
        // first message then throws on a Firebase thread, and Crashlytics' handler ends the JVM.
        // Declared unbindable, the client keeps its messages queued instead.
        val context = ApplicationProvider.getApplicationContext<Application>()
        // This must run before Firebase is started below, so the sessions client finds the service
        // unbindable from the first time it tries to bind.
        shadowOf(context).declareComponentUnbindable(ComponentName(context, "com.google.firebase.sessions.SessionLifecycleService"))
        // Only one default FirebaseApp can exist in a process, so a second start is skipped once
        // it exists.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("tara").build(),
            )
        }
        // The kind id goes in under regular_exam_kind_id in the saved state, as the screen would
        // receive it.
        val viewModel = AlnoVioScheduleRegisterViewModel(
            SavedStateHandle(mapOf("regular_exam_kind_id" to "k1")),
            ScheduleRepository(server.api),
        )
        // Submit needs the grade and the kind, so dates are only set once both have loaded.
        awaitMain { viewModel.uiState.value.selectedGrade != null && viewModel.uiState.value.selectedAlnoVioKind != null }
        // Offsets from today keep the form's dates the same relative to each run: the start is 20
        // days ahead and the end one day after it.
        val today = LocalDate.today()
        viewModel.selectExamStartDate(today.plus(20, DateTimeUnit.DAY))
        viewModel.selectExamEndDate(today.plus(21, DateTimeUnit.DAY))

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val state = viewModel.uiState.collectAsStateWithLifecycle()
            // Retry and past-date accept both call saveSchedule() without the flag, and only the
            // recreate accept passes true.
            AlnoVioScheduleRegisterComposables.Content(
                AlnoVioScheduleRegisterActivity.getScreen(),
                viewState = state.value,
                onClose = {},
                onGradeClicked = {},
                onTermTypeClicked = viewModel::selectTermType,
                onExamKindClicked = {},
                onExamStartDateChanged = viewModel::selectExamStartDate,
                onExamEndDateChanged = viewModel::selectExamEndDate,
                onSubmitClicked = viewModel::submit,
                onDismissErrorDialog = viewModel::resetTransientState,
                onRetryRegisterAlnoVioSchedule = { viewModel.saveSchedule() },
                onAcceptToRecreateMissionsClicked = { viewModel.saveSchedule(true) },
                onCancelPastDateConfirm = viewModel::dismissStartDateWarning,
                onAcceptPastDateWhenRegisterExam = { viewModel.saveSchedule() },
                onCancelRegisterAlnoVioScheduleClicked = viewModel::dismissRecreateMissionsAlert,
            )
        }

        // Submit is clicked through the screen, so the Compose button's wiring to
        // viewModel::submit is exercised too.
        compose.onNodeWithText("Alno vio schedule register submit").performClick()
        // The student already has regular-exam missions, so the server asks before recreating them.
        awaitMain { viewModel.uiState.value.shouldShowConfirmRecreateMissionsAlertDialog }
        // The positive button accepts the recreate-missions question, which is wired to
        // saveSchedule(true).
        compose.onNodeWithText("Alno vio schedule action dialog positive").performClick()
        awaitMain { viewModel.events.value != null }

        // The event is wrapped, so its content is compared with the success event.
        assertEquals(AlnoVioScheduleRegisterViewModel.UiEvent.RegisterScheduleSuccess, viewModel.events.value?.content)
    }
}
