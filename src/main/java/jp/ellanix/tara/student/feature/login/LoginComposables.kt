/*
 * Draws the student login screen and forwards every user action to callbacks supplied by the
 * caller, keeping only the password mask toggle as local state. Screen is the entry point: it
 * wraps the focus, visibility-toggle and login callbacks so each also logs an analytics component
 * event, then hands everything to Content. Content lays out the form from the nullable ViewState,
 * shows the loading indicator while isLoading is set, and picks one of two dialogs from
 * state.error. ErrorDialog and ErrorAccountLockedDialog only map errors to string resources and
 * buttons on the shared alert dialog.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.ellanix.tara.student.feature.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.material.Text
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.JuniorHighLogo
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.ui.brand.painterResource as logoPainter
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import app.elbetia.CommonComposables
import inputbox.normalInputBox
import inputbox.passwordInputBox
import resources.R
import analytics.ScreenInfo

/**
 * Stateless holder for the login composables; all screen data arrives through
 * LoginViewModel.ViewState and every user action leaves through lambda parameters.
 */
object LoginComposables {

    /**
     * Adds analytics logging around some callbacks before delegating to Content, so Content itself
     * never calls AnalyticsLogger. For example, pressing the login button or the keyboard Go
     * action runs the wrapped onLogin, which first calls the caller's onLogin and then logs a
     * BUTTON event tagged "login" for this screenInfo.
     */
    @Composable
    fun Screen(
        state: LoginViewModel.ViewState?,
        screenInfo: ScreenInfo,
        onUsernameChanged: (String) -> Unit,
        onPasswordChanged: (String) -> Unit,
        onLogin: () -> Unit,
        onLoginUnable: () -> Unit,
        onDismissErrorDialog: () -> Unit,
        onShowAccountLockedDetails: () -> Unit,
        onClickNotRegisteredButton: () -> Unit,
        onTermsOfService: () -> Unit,
        onPrivacyPolicy: () -> Unit,
        onFormFocused: () -> Unit,
    ) {
        // The lambda passed as onUsernameFocusLost logs the "password-visibility" button event;
        // Content invokes it from the password field's visibility toggle, not from a focus change.
        Content(
            state = state,
            userTextFieldFocused = {
                AnalyticsLogger.logScreenComponentEvent(screenInfo, FirebaseAnalyticsComponent.INPUT_BOX, "user-name")
                onFormFocused()
            },
            onUsernameChanged = onUsernameChanged,
            passwordTextFieldFocused = {
                AnalyticsLogger.logScreenComponentEvent(screenInfo, FirebaseAnalyticsComponent.INPUT_BOX, "password")
                onFormFocused()
            },
            onPasswordChanged = onPasswordChanged,
            onUsernameFocusLost = {
                AnalyticsLogger.logScreenComponentEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "password-visibility")
            },
            onLogin = {
                onLogin()
                AnalyticsLogger.logScreenComponentEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "login")
            },
            onLoginUnable = onLoginUnable,
            onDismissErrorDialog = onDismissErrorDialog,
            onShowAccountLockedDetails = onShowAccountLockedDetails,
            onClickNotRegisteredButton = onClickNotRegisteredButton,
            onTermsOfService = onTermsOfService,
            onPrivacyPolicy = onPrivacyPolicy,
        )
    }

    /**
     * Renders the form for a possibly null state: with null, both fields show empty text, the
     * login button is disabled, and neither the loading indicator nor a dialog is shown.
     */
    @Composable
    fun Content(
        state: LoginViewModel.ViewState?,
        userTextFieldFocused: () -> Unit,
        onUsernameChanged: (String) -> Unit,
        passwordTextFieldFocused: () -> Unit,
        onPasswordChanged: (String) -> Unit,
        onUsernameFocusLost: () -> Unit = {},
        onLogin: () -> Unit,
        onLoginUnable: () -> Unit,
        onDismissErrorDialog: () -> Unit,
        onShowAccountLockedDetails: () -> Unit,
        onClickNotRegisteredButton: () -> Unit,
        onTermsOfService: () -> Unit,
        onPrivacyPolicy: () -> Unit,
    ) {
        // Can be null when no software keyboard controller is available, hence the safe call when
        // hiding.
        val keyboardController = LocalSoftwareKeyboardController.current
        val scrollState = rememberScrollState()
        // Held with remember, so the mask choice survives recomposition but resets to masked
        // whenever Content leaves and re-enters composition.
        var visualTransformation: VisualTransformation by remember {
            mutableStateOf<VisualTransformation>(PasswordVisualTransformation())
        }
        // Outer column fills the screen inside the system bars and above the keyboard, so the
        // pinned bottom button moves up when the IME opens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = SurfaceColors.surface())
                .systemBarsPadding()
                .imePadding()
                .then(
                    // Tapping outside the input fields hides the keyboard
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Uses its own interaction source with no indication so the background
                            // tap gives no ripple and only hides the keyboard.
                            keyboardController?.hide()
                        },
                )
                .semantics { testTagsAsResourceId = true },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this scrollable column all height left after the bottom button, so
            // the form scrolls instead of overlapping it when the keyboard shrinks the space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .padding(Spacing.SIZE_24.size),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(painter = logoPainter(JuniorHighLogo.Logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(Spacing.SIZE_32.size)
                        .size(Iconography.Sizing.SIZE_28.size)
                        .fillMaxWidth(),)
                // Username field with an ASCII keyboard whose Next action moves on toward the
                // password field.
                normalInputBox(
                    modifier = Modifier.fillMaxWidth(),
                    textFieldModifier = Modifier.onFocusChanged {
                        // onFocusChanged also fires on focus loss, so the check limits the
                        // callback to the moment the field gains focus; each new focus logs one
                        // "user-name" event and calls onFormFocused.
                        if (it.isFocused) {
                            userTextFieldFocused()
                        }
                    },
                    value = state?.username ?: "",
                    label = stringResource(R.string.username_label),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Ascii,
                        imeAction = ImeAction.Next,
                    ),
                    onValueChange = onUsernameChanged,
                    testTag = "username",
                )
                // Password field shown with the current mask state; its keyboard offers Go, which
                // calls onLogin directly from the keyboard.
                passwordInputBox(
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_8.size)
                        .fillMaxWidth(),
                    textFieldModifier = Modifier.onFocusChanged {
                        // As with the username field, only gaining focus triggers the "password"
                        // analytics event and onFormFocused.
                        if (it.isFocused) {
                            passwordTextFieldFocused()
                        }
                    },
                    value = state?.password ?: "",
                    label = stringResource(R.string.password_label),
                    visualTransformation = visualTransformation,
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Go),
                    keyboardActions = KeyboardActions(onGo = { onLogin() }),
                    onValueChange = onPasswordChanged,
                    onVisibilityToggle = {
                        onUsernameFocusLost()
                        // Switches between masked and plain password text
                        visualTransformation = when (visualTransformation) {
                            is PasswordVisualTransformation -> VisualTransformation.None
                            else -> PasswordVisualTransformation()
                        }
                    },
                    testTag = "password",
                )
                // Terms of service and privacy policy links sit in one row split by a separator,
                // each link underlined in the accent color and clickable on its own.
                Row(modifier = Modifier.padding(top = Spacing.SIZE_16.size)) {
                    Text(
                        modifier = Modifier.clickable { onTermsOfService() },
                        text = stringResource(R.string.terms_of_service),
                        style = TypographyTokens.body().copy(
                            color = AccentColors.primary(),
                            textDecoration = TextDecoration.Underline,
                        ),
                    )
                    // Plain separator text in the secondary content color; it has no click
                    // handler.
                    Text(
                        text = stringResource(R.string.terms_separator),
                        style = TypographyTokens.body().copy(color = ContentColorTokens.secondary),
                    )
                    Text(
                        modifier = Modifier.clickable { onPrivacyPolicy() },
                        text = stringResource(R.string.privacy_policy),
                        style = TypographyTokens.body().copy(
                            color = AccentColors.primary(),
                            textDecoration = TextDecoration.Underline,
                        ),
                    )
                }
                // Enabled only when state reports valid input; a null state disables it, so the
                // button cannot trigger onLogin before the first state arrives.
                PrimaryTextButton.CenterTextButtons.large(
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_16.size)
                        .fillMaxWidth()
                        .semantics { testTag = "login" },
                    text = stringResource(R.string.login),
                    icon = null,
                    enabled = state?.isInputValid ?: false,
                    onClick = { onLogin() },
                )
                // Secondary text action for users who cannot log in; it passes onLoginUnable
                // through unwrapped, so no analytics event is logged here.
                PrimaryTextButton.CenterTextButtons.small(
                    text = stringResource(R.string.login_unable),
                    onClick = onLoginUnable,
                )
            }
            // Placed in the outer column after the weighted scroll area, so it stays at the bottom
            // and does not scroll with the form.
            MainButton.Secondary.Large(
                modifier = Modifier
                    .padding(Spacing.SIZE_24.size)
                    .fillMaxWidth(),
                label = stringResource(R.string.not_registered_button_title),
                onClick = onClickNotRegisteredButton,
            )
        }
        // Shown only while a non-null state has isLoading set; it is emitted after the main
        // column.
        if (state != null && state.isLoading) {
            CommonComposables.Loading()
        }
        // At most one dialog is shown per error: AccountLocked gets the dialog with a details
        // action, and every other error goes to the generic ErrorDialog.
        state?.error?.let { error ->
            if (error is LoginViewModel.LoginError.AccountLocked) {
                // Both buttons route to the caller: the details button calls
                // onShowAccountLockedDetails and dismissal calls onDismissErrorDialog.
                ErrorAccountLockedDialog(
                    onShowAccountLockedDetails = onShowAccountLockedDetails,
                    onDismiss = onDismissErrorDialog,
                )
            } else {
                ErrorDialog(
                    error = error,
                    onDismiss = onDismissErrorDialog,
                )
            }
        }
    }

    /**
     * Chooses the message by error type under a shared title, so a new LoginError subtype without
     * its own branch falls through to the unknown-error message.
     */
    @Composable
    fun ErrorDialog(
        error: Throwable,
        onDismiss: () -> Unit,
    ) {
        // The positive button's own click lambda is empty, so any state change on closing has to
        // come through onDismiss.
        CommonComposables.AlertDialog(
            titleRes = R.string.error_dialog_title,
            messageRes = when (error) {
                is LoginViewModel.LoginError.InvalidCredential -> R.string.invalid_credentials_message
                is LoginViewModel.LoginError.Network -> R.string.network_error_message
                else -> R.string.unknown_error_message
            },
            modifier = Modifier.semantics { testTag = "errorDialog" },
            positiveButtonTextRes = R.string.ok,
            onDismiss = onDismiss,
            onPositiveButtonClick = {},
        )
    }

    /**
     * Account-locked variant with two buttons: a close button with an empty click lambda and a
     * details button that opens the account-locked information.
     */
    @Composable
    fun ErrorAccountLockedDialog(
        onShowAccountLockedDetails: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // The details entry is wired as the negative button, so onShowAccountLockedDetails runs
        // from that button while onDismiss handles closing the dialog.
        CommonComposables.AlertDialog(
            titleRes = R.string.error_dialog_title,
            messageRes = R.string.account_locked_message,
            modifier = Modifier.semantics { testTag = "errorAccountLockedDialog" },
            positiveButtonTextRes = R.string.close,
            negativeButtonTextRes = R.string.account_locked_details,
            onDismiss = onDismiss,
            onPositiveButtonClick = {},
            onNegativeButtonClick = onShowAccountLockedDetails,
        )
    }
}
