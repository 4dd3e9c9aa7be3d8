/*
 * Composable payment step of account registration: it takes the email and password gathered
 * earlier from the activity-scoped registration view model, starts sign-up once when the screen
 * first composes, and reloads a non-paying-user test pattern on every resume. UI state flows from
 * the screen's own view model into the shared content composable. Each user callback from that
 * content either updates that view model, navigates, or opens a link, and most of them log an
 * analytics event first.
 */
package jp.ellanix.tara.student.feature.registerAccount.payment

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logEvent
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterViewModel
import jp.ellanix.tara.student.feature.registerAccount.activityHiltViewModel
import jp.ellanix.tara.student.feature.registerAccount.payment.nonPayingUserTest.NonPayingUserTestHelper
import analytics.ScreenInfo
import analytics.ScreenTracker.logScreenView as logScreenEvent
import app.support.ExternalLinks.openUrlFromActivity

/**
 * One ScreenInfo is shared by the screen-view log and every component event, so they all carry the
 * same screen name.
 */
private val logger = ScreenInfo("account-register-payment")

/**
 * The opt-in is needed for calculateWindowSizeClass, which gives the content its width class.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun AccountRegisterPaymentScreen(
    screenKindEnum: ScreenKindEnum,
    navigateToComplete: () -> Unit,
    onNavigateToWebView: (url: String) -> Unit,
    model: AccountRegisterPaymentViewModel = hiltViewModel(),
    registerViewModel: AccountRegisterViewModel = activityHiltViewModel(),
) {
    // The cast throws if the context is not a ComponentActivity. The activity is needed for
    // signUp, startPurchase, the window size class and opening external URLs.
    val activity = LocalContext.current as ComponentActivity
    // The flow is only collected while the lifecycle is at least STARTED, and the screen
    // recomposes whenever it emits.
    val viewState by model.uiState.collectAsStateWithLifecycle()

    // The Unit key runs sign-up once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        val email = registerViewModel.formData.email
        val password = registerViewModel.formData.password.password
        // If either value is null, sign-up is skipped silently and no error state is set here.
        if (email != null && password != null) {
            model.signUp(activity, email, password)
        }
    }

    // Back presses are consumed without leaving the screen
    BackHandler {}

    // This runs on every ON_RESUME, including returns from the web view or purchase flow, so the
    // screen view is logged and the pattern reloaded each time.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
    ) {
        logScreenEvent(logger)
        // Unlike the sign-up path, a null email here throws IllegalArgumentException, so the email
        // must be set before this screen resumes.
        model.loadNonPayingUserTestPattern(requireNotNull(registerViewModel.formData.email))
    }

    // Tagged callbacks log with a distinct suffix before acting. onRetry, error dismissal,
    // dismissing the skip confirmation and moving to the complete screen log nothing. The
    // non-paying-test retry logs through its own helper and reuses the same non-null email rule.
    AccountRegisterPaymentComposables.Content(
        screenKindEnum = screenKindEnum,
        viewState = viewState,
        widthDp = calculateWindowSizeClass(activity).widthSizeClass,
        onParentConsentCheckedChanged = {
            logEvent(
                screenInfo = logger,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.TOGGLE,
                suffix = "parent-approval",
            )
            model.setParentConsentChecked(it)
        },
        onTermsOfServiceClicked = {
            logEvent(
                screenInfo = logger,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "terms-of-service",
            )
            onNavigateToWebView("https://cdn.terms.example/terms/stc-t-1001/index.html")
        },
        onPrivacyPolicyClicked = {
            logEvent(
                screenInfo = logger,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "privacy-policy",
            )
            onNavigateToWebView("https://cdn.terms.example/terms/cmn-t-1001/index.html")
        },
        onConfirmPurchaseClicked = {
            logEvent(
                screenInfo = logger,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "submit",
            )
            model.startPurchase(activity)
        },
        onPurchaseLaterClicked = {
            logEvent(
                screenInfo = logger,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "purchase-later",
            )
            model.showSkipPurchaseConfirmDialog()
        },
        onDismissErrorDialog = model::clearError,
        onCommercialTransactionsLawLinkClicked = {
            logEvent(
                screenInfo = logger,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "transactions-law",
            )
            activity.openUrlFromActivity("https://www.app.example/info/transaction/app.html")
        },
        moveToRegisterCompleteScreen = navigateToComplete,
        onRetry = { model.startPurchase(activity) },
        onDismissPurchaseLaterConfirm = model::dismissSkipPurchaseConfirmDialog,
        onRetryFetchEnableNonPayingUserTest = {
            NonPayingUserTestHelper.Logger.logErrorRetry()
            model.loadNonPayingUserTestPattern(requireNotNull(registerViewModel.formData.email))
        },
    )
}
