/*
 * Checks that a failed purchase leaves the payment screen on its other route. The view model is
 * built from an unpaid billing repository, a store client and a non-paying-user use case whose
 * Retrofit API points at a per-test stub server. Its state is drawn through Content with the
 * non-paying-user pattern forced on. The test picks the basic course, ticks consent, presses
 * purchase and spins the main looper until the state holds an error. It then closes the error
 * dialog and checks that purchasing is switched off, while "another way" still reaches the
 * completion callback.
 */
package register

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.api3.SignupApi
import app.credentials.GoogleStoreClient
import app.payment.PurchaseFlowController
import app.resources.R
import app.session.AyaAccessTokenCallback
import billing.IABError
import billing.UnpaidBilling
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.student.feature.registerAccount.payment.AccountRegisterPaymentComposables
import jp.ellanix.tara.student.feature.registerAccount.payment.AccountRegisterPaymentViewModel
import jp.ellanix.tara.student.feature.registerAccount.payment.AccountRegisterPaymentViewModel.ViewState.NonPayingUserTestUiPattern
import nonpayinguser.FetchEnableNonPayingUserTestUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer

/**
 * The payment step when the store has no billing (Play Billing under Robolectric; the billing server answers unpaid):
 * paying fails with the purchase error, after which the non-paying-user layout offers the in-app purchase no more,
 * and the other way on leads to completion.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentBillingUnavailableTest {
    /**
     * The rule is empty because the activity is built by Robolectric here and given its content
     * directly, so the rule only finds and clicks nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and
     * stop() shuts it down afterwards.
     */
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun payingFailsAndThenOnlyTheOtherWayLeadsOn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Only the use case talks to the stub server; purchases go through the unpaid billing
        // repository, which is what makes paying fail.
        val viewModel = AccountRegisterPaymentViewModel(
            PurchaseFlowController(UnpaidBilling.repository(), AyaAccessTokenCallback { }),
            GoogleStoreClient(),
            FetchEnableNonPayingUserTestUseCase(Retrofit.Builder().baseUrl(server.baseUrl()).build().create(SignupApi::class.java)),
        )
        // Records which navigation callbacks fired, so the last assertion can check that
        // completion was the only one.
        val calls = mutableListOf<String>()
        // setup() takes the activity through create, start and resume, so setContent runs on a
        // live host.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Collecting the state flow here recomposes the screen each time the view model
            // changes it, such as when the error or isIabAvailable updates.
            val state = viewModel.uiState.collectAsState().value
            AccountRegisterPaymentComposables.Content(
                screenKindEnum = ScreenKindEnum.junior_high,
                viewState = state.copy(nonPayingUserTestUiPattern = NonPayingUserTestUiPattern.NonPayingUser),
                widthDp = WindowWidthSizeClass.Compact,
                onParentConsentCheckedChanged = {},
                onTermsOfServiceClicked = {},
                onPrivacyPolicyClicked = {},
                onConfirmPurchaseClicked = { viewModel.startPurchase(activity) },
                onPurchaseLaterClicked = {},
                onDismissPurchaseLaterConfirm = {},
                onCommercialTransactionsLawLinkClicked = {},
                moveToRegisterCompleteScreen = { calls += "complete" },
                onRetry = {},
                onDismissErrorDialog = viewModel::clearError,
                onRetryFetchEnableNonPayingUserTest = {},
            )
        }

        // "basic course" brings the in-app purchase area into view
        compose.onNodeWithText(context.getString(R.string.basicCourseButtonText), useUnmergedTree = true).performClick()
        // Consent is ticked after the course choice and before the purchase button is pressed,
        // following the order the screen is used in.
        compose.onNodeWithTag("parentConsent", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("purchaseButton", useUnmergedTree = true).performClick()
        // The wait is capped at 20 seconds. If no error arrives in that time the loop ends and the
        // assertion below fails instead of hanging.
        val deadline = System.currentTimeMillis() + 20_000
        // Idling the main looper delivers results posted back from background work, and the short
        // sleep lets that work go on. The loop stops as soon as any throwable is set.
        while (viewModel.uiState.value.throwable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The error has to be the billing type, not just any failure, for example one from the use
        // case's network call.
        assertEquals(true, viewModel.uiState.value.throwable is IABError)
        compose.onNodeWithText(context.getString(R.string.purchaseError)).assertExists()
        // Close is wired to clearError, which removes the throwable so the dialog goes away before
        // the next checks.
        compose.onNodeWithText(context.getString(R.string.close)).performClick()

        // After the failed purchase the view model marks in-app billing as unavailable, and the
        // button below is expected to follow that flag.
        assertFalse(viewModel.uiState.value.isIabAvailable)
        compose.onNodeWithTag("purchaseButton", useUnmergedTree = true).assertIsNotEnabled()
        // The other-way text may lie below the fold in the compact width, so the column tagged
        // "column" is scrolled to it first.
        compose.onNodeWithTag("column").performScrollToNode(hasText(context.getString(R.string.iabAnotherWay)))
        compose.onNodeWithText(context.getString(R.string.iabAnotherWay), useUnmergedTree = true).performClick()
        // Exactly one callback is expected: completion, fired once.
        assertEquals(listOf("complete"), calls)
    }
}
