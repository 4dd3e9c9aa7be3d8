/*
 * Renders the account-registration payment screen from an
 * AccountRegisterPaymentViewModel.ViewState and sends every user action back through callbacks
 * instead of handling it here. Content picks the main body from the state's non-paying-user test
 * pattern. It then adds overlays in order: a loading indicator, the purchase-completed dialog, the
 * skip-purchase dialog and an error view. AccountRegisterPaymentContent lays out the default body
 * as a scrolling column holding a stepper, a title, the shared IAB payment form and a footer.
 * isWideScreen chooses that body's horizontal padding from the window width class.
 */
package jp.ellanix.tara.student.feature.registerAccount.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import billing.IABError as IabError
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.support.DateTimeUtils.today
import app.errors.BillingException
import jp.ellanix.client.errors.ServerError
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.iab.IABPaymentComposables
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables
import jp.ellanix.tara.student.feature.registerAccount.payment.nonPayingUserTest.AccountRegisterPaymentContentForElementaryNonPayingUser
import kotlinx.datetime.LocalDate
import app.resources.ResourceIds

object AccountRegisterPaymentComposables {

    /**
     * currentDate defaults to today but can be passed in, so the form can be drawn against a fixed
     * day. Every flag is read from viewState on each recomposition, so a dialog is shown or hidden
     * by changing the state, not by calling anything here.
     */
    @Composable
    fun Content(
        screenKindEnum: ScreenKindEnum,
        viewState: AccountRegisterPaymentViewModel.ViewState,
        widthDp: WindowWidthSizeClass,
        currentDate: LocalDate = LocalDate.today(),
        onParentConsentCheckedChanged: (Boolean) -> Unit,
        onTermsOfServiceClicked: () -> Unit,
        onPrivacyPolicyClicked: () -> Unit,
        onConfirmPurchaseClicked: () -> Unit,
        onPurchaseLaterClicked: () -> Unit,
        onDismissPurchaseLaterConfirm: () -> Unit,
        onCommercialTransactionsLawLinkClicked: () -> Unit,
        moveToRegisterCompleteScreen: () -> Unit,
        onRetry: () -> Unit,
        onDismissErrorDialog: () -> Unit,
        onRetryFetchEnableNonPayingUserTest: () -> Unit,
    ) {
        // A null pattern, or any value other than the two listed, draws no body, but the overlays
        // below still run. For example, a null pattern with a throwable set shows only the error
        // view.
        when (viewState.nonPayingUserTestUiPattern) {
            AccountRegisterPaymentViewModel.ViewState.NonPayingUserTestUiPattern.Default -> {
                AccountRegisterPaymentContent(
                    widthDp = widthDp,
                    screenKindEnum = screenKindEnum,
                    currentDate = currentDate,
                    viewState = viewState,
                    onParentConsentCheckedChanged = onParentConsentCheckedChanged,
                    onTermsOfServiceClicked = onTermsOfServiceClicked,
                    onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                    onConfirmPurchaseClicked = onConfirmPurchaseClicked,
                    onPurchaseLaterClicked = onPurchaseLaterClicked,
                    onCommercialTransactionsLawLinkClicked = onCommercialTransactionsLawLinkClicked,
                )
            }
            // This variant receives moveToRegisterCompleteScreen and does not receive
            // onPurchaseLaterClicked or onDismissPurchaseLaterConfirm.
            AccountRegisterPaymentViewModel.ViewState.NonPayingUserTestUiPattern.NonPayingUser -> {
                AccountRegisterPaymentContentForElementaryNonPayingUser.Content(
                    screenKindEnum = screenKindEnum,
                    viewState = viewState,
                    widthDp = widthDp,
                    currentDate = currentDate,
                    onParentConsentCheckedChanged = onParentConsentCheckedChanged,
                    onTermsOfServiceClicked = onTermsOfServiceClicked,
                    onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                    onConfirmPurchaseClicked = onConfirmPurchaseClicked,
                    onCommercialTransactionsLawLinkClicked = onCommercialTransactionsLawLinkClicked,
                    moveToRegisterCompleteScreen = moveToRegisterCompleteScreen,
                )
            }
            null -> Unit
            else -> Unit
        }


        // Each overlay checks its own flag on its own, so several can appear together if the state
        // sets more than one.
        if (viewState.isLoading) CommonComposables.LoadingIndicator()

        if (viewState.isPurchaseSucceeded) {
            AccountRegisterDialogs.PurchaseCompletedDialog(
                onDismiss = moveToRegisterCompleteScreen
            )
        }

        // Dismissing this dialog moves on to the register-complete screen, while its positive
        // button calls onDismissPurchaseLaterConfirm.
        if (viewState.showSkipPurchaseConfirmDialog) {
            AccountRegisterDialogs.SkipPurchaseConfirmDialog(
                screenKindEnum = screenKindEnum,
                onDismiss = moveToRegisterCompleteScreen,
                onConfirm = onDismissPurchaseLaterConfirm
            )
        }

        // A user cancellation shows nothing, an IabError gets a dialog, and any other throwable is
        // shown as error content on an info-coloured surface.
        viewState.throwable?.let { error ->
            when (error) {
                is BillingException.UserCanceledException -> Unit
                is IabError -> {
                    // The retry label appears only for a retryable ServerError cause. A
                    // ServerError with isRetryable true yields ResourceIds.retry. A null cause,
                    // another cause type or isRetryable false makes the as? cast or takeIf yield
                    // null, so no negative label is passed. The close button's handler is empty,
                    // so closing reaches the caller only through onDismissErrorDialog.
                    CommonComposables.ErrorDialog(
                        titleRes = ResourceIds.purchaseError,
                        positiveButtonTextRes = ResourceIds.close,
                        negativeButtonTextRes = (error.cause as? ServerError)
                            .takeIf { it?.isRetryable == true }
                            ?.let { ResourceIds.retry },
                        onDismiss = onDismissErrorDialog,
                        onPositiveButtonClick = { },
                        onNegativeButtonClick = onRetry
                    )
                }
                else -> {
                    Surface(
                        color = InfoColors.background
                    ) {
                        // Retry here calls onRetryFetchEnableNonPayingUserTest, while onRetry is
                        // wired only to the billing error dialog above.
                        CommonComposables.ErrorContent(
                            throwable = error,
                            onRetry = onRetryFetchEnableNonPayingUserTest,
                        )
                    }
                }
            }
        }
    }

    /**
     * Default body of the screen: the consent checkbox state comes from viewState, and each tap
     * goes to the matching callback.
     */
    @Composable
    fun AccountRegisterPaymentContent(
        widthDp: WindowWidthSizeClass,
        screenKindEnum: ScreenKindEnum,
        currentDate: LocalDate,
        viewState: AccountRegisterPaymentViewModel.ViewState,
        onParentConsentCheckedChanged: (Boolean) -> Unit,
        onTermsOfServiceClicked: () -> Unit,
        onPrivacyPolicyClicked: () -> Unit,
        onConfirmPurchaseClicked: () -> Unit,
        onPurchaseLaterClicked: () -> Unit,
        onCommercialTransactionsLawLinkClicked: () -> Unit
    ) {
        // Modifier order matters. The scaffold padding is applied before the background and
        // scroll, and the content padding comes after verticalScroll, so it pads the scrolled
        // content rather than shrinking the viewport. For example, a Compact width gives
        // Spacing.SIZE_16 horizontal padding, and Medium or Expanded gives Spacing.SIZE_24.
        JuniorHighScaffold(topBar = { }) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(SurfaceColors.background)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = if (isWideScreen(widthDp)) Spacing.SIZE_24.value else Spacing.SIZE_16.value,
                        vertical = Spacing.SIZE_24.value,
                    )
                    .testTag("column"),
                horizontalAlignment = Alignment.Start
            ) {
                AccountRegisterComposables.stepper(count = 3)
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.SIZE_24.value),
                    text = stringResource(id = ResourceIds.paymentTitle),
                    textAlign = TextAlign.Center,
                    style = TypographyTokens.title.copy(color = TextColors.primary),
                )
                // Both checked and consentChecked come from isParentConsentChecked, so the
                // checkbox and the form's consent flag always agree. The enclosing column already
                // scrolls, and the form gets rememberScrollState = false. The distribution
                // platform is fixed to GOOGLE.
                IABPaymentComposables.PaymentForm(
                    rememberScrollState = false,
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_24.value),
                    checked = viewState.isParentConsentChecked,
                    onCheckedChange = onParentConsentCheckedChanged,
                    consentChecked = viewState.isParentConsentChecked,
                    onTermsOfServiceClicked = onTermsOfServiceClicked,
                    onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                    onNextClicked = onConfirmPurchaseClicked,
                    distributionPlatform = DistributionPlatform.GOOGLE,
                    screenKindEnum = screenKindEnum,
                    widthDp = widthDp,
                    currentDate = currentDate,
                )
                // In this body, onPurchaseLaterClicked is passed only to the footer, together with
                // the commercial-transactions-law link.
                IABPaymentComposables.PaymentFooter(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.SIZE_16.value),
                    onCommercialTransactionsLawLinkClicked = onCommercialTransactionsLawLinkClicked,
                    onPurchaseLaterClicked = onPurchaseLaterClicked,
                )
            }
        }
    }

    // Medium width and wider get the larger horizontal padding.
    fun isWideScreen(screenWidth: WindowWidthSizeClass): Boolean =
        screenWidth >= WindowWidthSizeClass.Medium
}
