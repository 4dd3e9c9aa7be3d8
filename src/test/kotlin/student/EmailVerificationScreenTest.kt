/*
 * Renders the e-mail code screen from a fixed state that already holds an invalid-code error,
 * without a running view model. It checks that the invalid-code dialog appears and that its
 * confirm button calls the dismiss callback.
 */
package student

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.RegistrationService
import app.resources.ResourceIds
import emailverification.AccountRegisterEmailVerificationContent
import emailverification.EmailVerificationViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The e-mail code step of registration: a wrong code (Aya's answer, see AccountRegistrationTest) is told by its own dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailVerificationScreenTest {
    /**
     * An empty rule, since the activity is built and given content by hand.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aWrongCodeShowsTheInvalidCodeDialogWhichClosesOnConfirm() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The screen's analytics calls need a default FirebaseApp, which is created only if
        // missing.
        initFirebase(context)
        val calls = mutableListOf<String>()
        // The state is built directly from the default state, so the dialog is shown because of
        // the throwable and not because of anything the server returns.
        val state = EmailVerificationViewModel.ViewState.defaultState.copy(
            emailVerificationCode = "000000",
            throwable = RegistrationService.InvalidEmailVerificationCodeException(),
        )
        // The state is a fixed value here, so the screen never changes after the first frame;
        // dismiss is only recorded.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AccountRegisterEmailVerificationContent(
                viewState = state,
                email = "new@example.com",
                onVerificationCodeChange = {},
                onResendClicked = {},
                onNextClicked = {},
                onBackClick = {},
                verificationCodeInputBoxFocused = {},
                onResendEmailVerificationCodeConfirmClicked = {},
                onDismissErrorDialog = { calls += "dismiss" },
                onDismissResendConfirmDialog = {},
                onDismissResendCompleteDialog = {},
            )
        }

        // The dialog is found by the title string for an invalid code, so a generic error dialog
        // would not pass.
        compose.onNodeWithText(context.getString(ResourceIds.invalidVerificationCodeErrorTitle)).assertExists()
        compose.onNodeWithText(context.getString(ResourceIds.errorDialogConfirmButtonText)).performClick()
        // Only the first recorded callback is checked, so other callbacks recorded after it would
        // not fail the test.
        assertEquals("dismiss", calls.first())
    }
}
