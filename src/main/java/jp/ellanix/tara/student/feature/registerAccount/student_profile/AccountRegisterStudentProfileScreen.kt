/*
 * Renders the student-profile step of account registration and bridges its screen view model with
 * the activity-scoped registration view model. On entry the shared form data is copied into the
 * screen view model. The screen's state is then collected and passed to StudentProfileContent,
 * whose callbacks send edits, validation, next, error clearing and zip-code address lookup back to
 * the view model. When the view model emits MoveToNextScreen, the returned form data is written
 * back to the shared view model before navigating, so later steps see it.
 */
package jp.ellanix.tara.student.feature.registerAccount.student_profile

import analytics.ScreenInfo
import analytics.ScreenTracker.logScreenView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.support.collectEvent
import app.support.ExternalLinks.openUrlFromActivity
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logButtonEvent
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterViewModel
import jp.ellanix.tara.student.feature.registerAccount.activityHiltViewModel

/**
 * Screen identity shared by the resume-time screen view log and the back-button event log below.
 */
internal val logger = ScreenInfo("account-register-student-profile")

@Composable
internal fun AccountRegisterStudentProfileScreen(
    navigateToNextScreen: (String) -> Unit,
    onBackClick: () -> Unit,
    onNavigateToWebView: (String) -> Unit,
    studentProfileViewModel: StudentProfileViewModel = hiltViewModel(),
    accountRegisterViewModel: AccountRegisterViewModel = activityHiltViewModel()
) {
    // Keyed on Unit, so the shared form data is copied in once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        studentProfileViewModel.updateFormData(accountRegisterViewModel.formData, false)
    }
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = { logScreenView(logger) }
    )
    // Requires the hosting context to be a ComponentActivity; any other context makes this cast
    // throw.
    val activity = LocalContext.current as ComponentActivity

    // Collection pauses while the lifecycle is below STARTED.
    val state = studentProfileViewModel.uiState.collectAsStateWithLifecycle()
    val viewState = state.unwrapFormState()

    studentProfileViewModel.navigation.collectEvent { event ->
        when (event) {
            is StudentProfileViewModel.ScreenEvent.MoveToNextScreen -> {
                // Stored before navigating so the next screen reads the updated data from the
                // shared view model.
                accountRegisterViewModel.formData = event.formData
                val consentId = event.consentId
                navigateToNextScreen(consentId)
            }
        }
    }

    StudentProfileContent(
        uiState = viewState,
        onChangeFormData = studentProfileViewModel::updateFormData,
        onValidate = studentProfileViewModel::submitFormData,
        onClickNext = studentProfileViewModel::onClickNext,
        onBackClick = {
            logButtonEvent(
                logger,
                FirebaseAnalyticsComponent.BUTTON,
                "back"
            )
            onBackClick()
        },
        onClearError = studentProfileViewModel::clearError,
        onRequestAddress = studentProfileViewModel::requestAddressFromZipCode,
        onInputZipcodeHelpClick = {
            openUrlFromActivity(
                activity,
                "https://help.example/InfoFaqCustomer/s/article/000001030"
            )
        },
        onUserRegulationClick = {
            onNavigateToWebView("https://cdn.example/terms/stc-t-1001/index.html")
        },
        onPrivacyPolicyClick = {
            onNavigateToWebView("https://cdn.example/terms/cmn-t-1001/index.html")
        }
    )
}

private fun State<StudentProfileViewModel.ViewState>.unwrapFormState() = value
