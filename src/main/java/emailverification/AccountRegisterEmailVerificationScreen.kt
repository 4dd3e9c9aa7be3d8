/*
 * Composes the email-verification step of account registration from two view models: a
 * screen-scoped EmailVerificationViewModel that holds the code, the dialogs and the register call,
 * and an activity-scoped AccountRegisterViewModel that supplies the form data and the screen kind.
 * Each button callback logs an analytics event and then forwards to the view model. State comes
 * back through viewState, and a successful registration arrives as a view effect that navigates to
 * payment. Resending takes two steps: the resend button only stores the address, and only the
 * confirm callback sends a new code.
 */
package emailverification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterViewModel
import jp.ellanix.tara.student.feature.registerAccount.activityHiltViewModel
import app.support.collectEvent
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import analytics.ScreenInfo

/**
 * Used by the button logs and by both log-action objects, so events from this step share one
 * screen identifier.
 */
internal val screenName: ScreenInfo = ScreenInfo("account-register-email-verification")

@Composable
fun AccountRegisterEmailVerificationScreen(
    consentId: String,
    navigateToPayment: (screenKind: ScreenKindEnum) -> Unit,
    onBackClick: () -> Unit,
    viewModel: EmailVerificationViewModel = hiltViewModel(),
    accountRegisterViewModel: AccountRegisterViewModel = activityHiltViewModel()
) {
    // Fires on every ON_RESUME, so coming back from another screen or from the background logs
    // another screen view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = ScreenViewLogAction)
    // RegisterSucceeded is the only view effect, emitted after the session is saved.
    viewModel.viewEffect.collectEvent {
        when (it) {
            is EmailVerificationViewModel.ViewEffect.RegisterSucceeded -> {
                // screenKind is read when the effect is handled, not when the screen was composed.
                navigateToPayment(accountRegisterViewModel.screenKind)
            }
        }
    }
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // requireNotNull throws IllegalArgumentException during composition if formData.email is null,
    // so the screen expects the email to be set before it is shown.
    AccountRegisterEmailVerificationContent(
        viewState = viewState,
        email = requireNotNull(accountRegisterViewModel.formData.email),
        onVerificationCodeChange = { viewModel.updateVerificationCode(it) },
        onResendClicked = {
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = screenName,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "verification-code-resend"
            )
            viewModel.updateEmailAddress(requireNotNull(accountRegisterViewModel.formData.email))
        },
        onNextClicked = {
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = screenName,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "next"
            )
            viewModel.registerUserAccounts(accountRegisterViewModel.formData, consentId)
        },
        onBackClick = {
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = screenName,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "back"
            )
            onBackClick()
        },
        verificationCodeInputBoxFocused = VerificationCodeInputLogAction,
        onResendEmailVerificationCodeConfirmClicked = {
            viewModel.resendVerificationCode(requireNotNull(accountRegisterViewModel.formData.email))
        },
        onDismissErrorDialog = viewModel::requestClearThrowable,
        onDismissResendConfirmDialog = viewModel::dismissResendConfirmDialog,
        onDismissResendCompleteDialog = viewModel::dismissResendCompleteDialog
    )
}
