/*
 * Renders the email verification step of account registration as a stateless Compose screen: a
 * scaffold with a back-arrow app bar, a list holding the heading, description, code input and
 * resend button, and a bottom bar with the Next button. Every value comes from
 * EmailVerificationViewModel.ViewState plus the email argument, and every user action goes out
 * through a callback, so the caller owns all state changes. After the scaffold, dialogs are picked
 * from separate view-state fields: an error dialog, a resend confirmation and a resend-complete
 * notice. Since each field is checked on its own, more than one dialog can be composed at once if
 * several are set.
 */
package emailverification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import app.auth.RegistrationService
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import inputbox.normalInputBox
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SuccessColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.OctoberLeaves
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables

/**
 * Each dialog stays on screen only while its view-state field stays set, so each dismiss callback
 * has to change that field in the view state for the dialog to close.
 */
@Composable
internal fun AccountRegisterEmailVerificationContent(
    viewState: EmailVerificationViewModel.ViewState,
    email: String,
    onVerificationCodeChange: (String) -> Unit,
    onResendClicked: () -> Unit,
    onNextClicked: () -> Unit,
    onBackClick: () -> Unit,
    verificationCodeInputBoxFocused: () -> Unit,
    onResendEmailVerificationCodeConfirmClicked: () -> Unit,
    onDismissErrorDialog: () -> Unit,
    onDismissResendConfirmDialog: () -> Unit,
    onDismissResendCompleteDialog: () -> Unit,
) {
    // Read once per composition and may be null, which is why the tap handler below calls hide()
    // through a null-safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(ResourceIds.emailVerificationScreenTitle),
                navigationIcon = AppBar.NavigationIcon.BackIcon(
                    onClick = onBackClick,
                )
            )
        },
        bottomBar = {
            Surface(
                color = InfoColors.color(),
            ) {
                Column(
                    modifier = Modifier.navigationBarsPadding()
                ) {
                    // Divider separating the scrolling content from the fixed Next button.
                    Dividers.Horizontal.Line(color = BorderColors.divider())
                    // The button does no checking of the code itself; whether it is enabled
                    // depends only on isVerificationCodeEntered in the view state.
                    MainButton.Primary.large(
                        modifier = Modifier
                            .padding(Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                        text = stringResource(ResourceIds.nextButtonText),
                        enabled = viewState.isVerificationCodeEntered,
                        onClick = onNextClicked,
                    )
                }
            }
        },
    ) { innerPadding ->
        LazyColumn(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    // Tapping outside the input hides the software keyboard.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // When no software keyboard controller is available this tap does nothing;
                        // indication = null means the tap shows no ripple.
                        keyboardController?.hide()
                    },
            contentPadding = PaddingValues(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_24.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The five rows are laid out with 24-unit gaps and centered horizontally by the
            // LazyColumn settings above.
            item {
                Text(text = stringResource(ResourceIds.emailVerificationHeading))
            }
            item {
                Text(text = stringResource(ResourceIds.emailVerificationDescription))
            }
            item {
                // Passes the raw, possibly null code through; the input box turns null into an
                // empty field.
                VerificationCodeInputBox(
                    verificationCode = viewState.emailVerificationCode,
                    email = email,
                    onVerificationCodeChange = onVerificationCodeChange,
                    onFocus = verificationCodeInputBoxFocused,
                )
            }
            item {
                Text(text = stringResource(ResourceIds.verificationCodeNotReceivedNote))
            }
            item {
                // Only forwards the tap; any confirmation comes from the dialog driven by
                // emailAddressForResendVerificationCode below.
                PrimaryTextButton.CenterTextButtons.large(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.resendVerificationCodeButtonText),
                    onClick = onResendClicked,
                )
            }
        }
        // Composed after the list in the same content slot while isLoading is true; the list and
        // buttons are not disabled here.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
    }
    // An invalid-code exception gets its own title and no message. Any other non-null throwable
    // gets the ErrorDialog with only the button text set, so its title and message come from that
    // function's defaults. Both the button and an outside dismiss call onDismissErrorDialog.
    viewState.throwable?.let {
        if (it is RegistrationService.InvalidEmailVerificationCodeException) {
            CommonComposables.ErrorDialog(
                titleRes = ResourceIds.invalidVerificationCodeErrorTitle,
                messageRes = null,
                positiveButtonTextRes = ResourceIds.errorDialogConfirmButtonText,
                onPositiveButtonClick = onDismissErrorDialog,
                onDismiss = onDismissErrorDialog,
            )
        } else {
            CommonComposables.ErrorDialog(
                positiveButtonTextRes = ResourceIds.errorDialogConfirmButtonText,
                onPositiveButtonClick = onDismissErrorDialog,
                onDismiss = onDismissErrorDialog,
            )
        }
    }

    // A non-null address both shows the dialog and fills its message, so the address shown is the
    // one stored in the view state, not the email parameter.
    viewState.emailAddressForResendVerificationCode?.let {
        ResendConfirmDialog(
            email = it,
            onDismiss = onDismissResendConfirmDialog,
            onConfirm = onResendEmailVerificationCodeConfirmClicked,
        )
    }

    // Shown as long as the flag is true, separately from the confirmation dialog above.
    if (viewState.showResendCompleteDialog) {
        ResendCompleteDialog(
            onDismiss = onDismissResendCompleteDialog
        )
    }
}

@Composable
private fun ResendCompleteDialog(onDismiss: () -> Unit) {
    // onDismiss is an empty lambda, so tapping outside or pressing back does nothing; only the
    // positive button runs the caller's dismiss callback.
    CommonComposables.AlertDialog(
        title = stringResource(ResourceIds.resendCompleteDialogTitle),
        positiveButtonText = stringResource(ResourceIds.resendCompleteDialogButtonText),
        onDismiss = { },
        onPositiveButtonClick = onDismiss,
    )
}

@Composable
private fun ResendConfirmDialog(
    email: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The negative button is created only here, and it shares onDismiss with dismissal from
    // outside the dialog, so both cancel the same way.
    CommonComposables.AlertDialog(
        title = stringResource(ResourceIds.resendConfirmDialogTitle),
        message = stringResource(ResourceIds.resendConfirmDialogMessage, email),
        positiveButtonText = stringResource(ResourceIds.resendConfirmDialogConfirmButtonText),
        negativeButtonText = stringResource(ResourceIds.resendConfirmDialogDismissButtonText),
        onDismiss = onDismiss,
        onPositiveButtonClick = onConfirm,
    )
}

/**
 * Stateless field: it shows verificationCode and reports edits and focus gains upward without
 * keeping any text itself.
 */
@Composable
private fun VerificationCodeInputBox(
    verificationCode: String?,
    email: String,
    onVerificationCodeChange: (String) -> Unit,
    onFocus: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The label is highlighted once the code has non-blank text: null, "" or "  " give false,
        // and "12" gives true. No error styling is ever applied here.
        AccountRegisterComposables.title(
            label = stringResource(ResourceIds.verificationCodeLabel),
            isSelected = verificationCode.isNullOrBlank().not(),
            hasError = false,
        )
        // Number keyboard with a Done action; every edit goes straight to onVerificationCodeChange
        // with no filtering or length limit in this function.
        normalInputBox(
            modifier = Modifier.fillMaxWidth(),
            textFieldModifier = Modifier
                .onFocusChanged {
                    // Fires each time the field gains focus, not when it loses focus.
                    if (it.isFocused) onFocus()
                },
            value = verificationCode.orEmpty(),
            placeholder = stringResource(ResourceIds.verificationCodeHint),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            testTag = "verificationCode",
            onValueChange = onVerificationCodeChange,
        )
        // The note under the field fills the email parameter into its string and uses the success
        // color.
        Text(
            modifier = Modifier
                .padding(top = Spacing.SIZE_8.size)
                .fillMaxWidth(),
            text = stringResource(ResourceIds.verificationCodeEmailNote, email),
            style = OctoberLeaves.style().copy(color = SuccessColors.color())
        )
    }
}
