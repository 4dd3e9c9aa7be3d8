/*
 * Adds one lazy-list item holding the password section of the student profile form: a password
 * box, a confirmation box, a styled explanatory paragraph and, when an error is passed in, its
 * messages. The typed text is not stored here; each box shows the value from the caller's
 * AccountFormData.Password and passes every edit back through its change callback. Only the two
 * show/hide flags live in this file. Gaining focus in either box, or pressing either visibility
 * toggle, records an analytics event under the student profile screen logger.
 */
package app.registerAccount.studentProfile

import app.account.AccountFormData
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import inputbox.passwordInputBox
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logAnalyticsEvent
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables
import jp.ellanix.tara.student.feature.registerAccount.student_profile.logger as studentProfileScreen
import app.resources.ResourceIds
import validation.ValidationError

/**
 * Every analytics event in this file goes through this logger, so all of them are attributed to
 * the student profile screen.
 */
private val logger = studentProfileScreen

@Composable
private fun PasswordDescription(modifier: Modifier = Modifier) {
    // Both span styles use the chip text colour, so the highlighted words differ from the rest
    // only in text style, not in colour.
    val strong = ContentColorTokens.primaryTextStyle().copy(color = ChipColors.textColor()).toSpanStyle()
    val aux = TypographyTokens.accentTextStyle().copy(color = ChipColors.textColor()).toSpanStyle()
    // The paragraph is assembled from seven string resources in a fixed order: lead, then three
    // highlight pieces, each followed by a plain piece. The aux spans are nested inside the strong
    // span, so they apply on top of it.
    val text = buildAnnotatedString {
        withStyle(strong){
            append(stringResource(ResourceIds.passwordDescriptionLead))
            withStyle(aux){
                append(stringResource(ResourceIds.passwordDescriptionHighlightFirst))
            }
            append(stringResource(ResourceIds.passwordDescriptionMiddleFirst))
            withStyle(aux){
                append(stringResource(ResourceIds.passwordDescriptionHighlightSecond))
            }
            append(stringResource(ResourceIds.passwordDescriptionMiddleSecond))
            withStyle(aux){
                append(stringResource(ResourceIds.passwordDescriptionHighlightThird))
            }
            append(stringResource(ResourceIds.passwordDescriptionTail))
        }
    }
    Text(text = text, modifier = modifier)
}

/**
 * A null error shows no error block; a non-null error shows its messages below the section.
 */
fun LazyListScope.profilePassword(
    password: AccountFormData.Password,
    error: AccountFormData.ValidationResult.Error?,
    onChangePassword: (String) -> Unit,
    onChangePasswordConfirm: (String) -> Unit,
    onFormFocused: () -> Unit
) {
    item {
        // The two flags are separate, so each box can be revealed on its own. rememberSaveable
        // keeps them through recomposition and configuration changes. Both start false, so the
        // text is masked.
        val passwordVisible = rememberSaveable { mutableStateOf(false) }
        val confirmVisible = rememberSaveable { mutableStateOf(false) }
        AccountFormLayout(
            title = { AccountRegisterComposables.title(
                label = stringResource(ResourceIds.passwordTitle),
                hasError = password.isValid() && error == null,
                isSelected = true
            ) },
            modifier = Modifier.testTag("AccountRegisterStudentProfileComposables.Password"),
            extra = { error?.let { ValidationError(errorMessages = it.messages, modifier = Modifier.padding(top=Spacing.SIZE_8.size)) } },
            content = {
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null password shows as an empty box rather than failing.
                    passwordInputBox(
                        modifier = Modifier.fillMaxWidth(),
                        textFieldModifier = Modifier.onFocusChanged { state ->
                            if (state.isFocused) {
                                // The event is logged only when the box gains focus, not when it
                                // loses focus. It is logged before the caller is told about the
                                // focus.
                                logAnalyticsEvent(logger, FirebaseAnalyticsComponent.INPUT_BOX, "password")
                                onFormFocused()
                            }
                        },
                        value = password.password ?: "",
                        placeholder = stringResource(ResourceIds.passwordHint),
                        isError = false,
                        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                        onValueChange = onChangePassword,
                        onVisibilityToggle = {
                            passwordVisible.value = !passwordVisible.value
                            logAnalyticsEvent(logger, FirebaseAnalyticsComponent.BUTTON, "password-visibility")
                        }
                    )
                    // Mirrors the password box but reads passwordConfirm, uses its own visibility
                    // flag and analytics label, and reports edits through onChangePasswordConfirm.
                    passwordInputBox(
                        modifier = Modifier.fillMaxWidth(),
                        textFieldModifier = Modifier.onFocusChanged { state ->
                            if (state.isFocused) {
                                logAnalyticsEvent(logger, FirebaseAnalyticsComponent.INPUT_BOX, "password-confirm")
                                onFormFocused()
                            }
                        },
                        value = password.passwordConfirm ?: "",
                        placeholder = stringResource(ResourceIds.passwordConfirmHint),
                        isError = false,
                        visualTransformation = if (confirmVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                        onValueChange = onChangePasswordConfirm,
                        onVisibilityToggle = {
                            confirmVisible.value = !confirmVisible.value
                            logAnalyticsEvent(logger, FirebaseAnalyticsComponent.BUTTON, "password-confirm-visibility")
                        }
                    )
                    // The description is placed after both boxes, inside the same column, and is
                    // spaced by the same 8-unit gap as the error block.
                    PasswordDescription(modifier = Modifier.padding(top = Spacing.SIZE_8.size).fillMaxWidth())
                }
            }
        )
    }
}
