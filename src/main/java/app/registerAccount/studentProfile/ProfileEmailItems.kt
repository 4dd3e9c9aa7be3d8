/*
 * Adds one lazy-list item for the email field of a registration form. The item holds a title, an
 * input box and, when the validation result carries an identifier, an error block with an
 * underlined link the user can tap. The caller owns the email value. Edits go out through
 * onChangeEmailAddress and come back as the email argument, so the box shows only what the caller
 * passes in. When the box gains focus, an analytics event is logged and then onFormFocused runs. A
 * tap on the link is matched by its annotation tag and passed to
 * onEmailAddressErrorDescriptionClicked.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.account.AccountFormData
import app.resources.ResourceIds
import validation.ValidationError
import inputbox.normalInputBox as InputBox
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logEvent
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables
import jp.ellanix.tara.student.feature.registerAccount.student_profile.logger

/**
 * Because this is an extension on LazyListScope, it can only be called inside a lazy list builder,
 * and each call adds exactly one item.
 */
internal fun LazyListScope.addEmailItem(
    email: String?,
    validationResult: AccountFormData.ValidationResult.EmailError,
    onChangeEmailAddress: (email: String?) -> Unit,
    onEmailAddressErrorDescriptionClicked: () -> Unit,
    onFormFocused: () -> Unit
) {
    item {
        val modifier = Modifier.testTag(
            "AccountRegisterParentProfileComposables.Email"
        )
        // hasError is true only when the email is neither null nor blank and
        // validationResult.isValid() returns true; for example, null or "  " gives false whatever
        // the validation says.
        AccountFormLayout(
            title = {
                AccountRegisterComposables.title(
                    label = stringResource(
                        ResourceIds.STUDENT_PROFILE_TITLE_EMAIL
                    ),
                    hasError = email.isNullOrBlank().not() && validationResult.isValid(),
                    isSelected = true
                )
            },
            modifier = modifier,
            extra = {
                validationResult.identifier?.let { error ->
                    val emailAddressErrorString = stringResource(
                        ResourceIds.EKYC_EMAIL_ADDRESS_ERROR
                    )
                    // The same tag is pushed here and looked up in the tap handler, so both places
                    // must use this one value or taps never match.
                    val emailAddressErrorAnnotation = "email_address_error"
                    val description = buildAnnotatedString {
                        append(stringResource(ResourceIds.FULL_ERROR_MESSAGE_START))
                        // Text appended from here until the matching pop carries the tag, so only
                        // the link text is tappable and the start and end messages are not.
                        val annotationIndex = pushStringAnnotation(
                            tag = emailAddressErrorAnnotation,
                            annotation = ""
                        )
                        // The finally block runs pop even if the styled block throws, which keeps
                        // the builder's annotation stack balanced.
                        try {
                            withStyle(
                                style = SpanStyle(
                                    color = AccentColors.primary,
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append(emailAddressErrorString)
                            }
                        } finally {
                            pop(annotationIndex)
                        }
                        append(stringResource(ResourceIds.FULL_ERROR_MESSAGE_END))
                    }
                    // This block is reached only when identifier is non-null; otherwise the let
                    // produces nothing and no error content is shown.
                    ValidationError(
                        errorMessages = error.messages
                    ) {
                        ClickableText(
                            text = description,
                            style = TypographyTokens.body.copy(
                                color = ContentColorTokens.primary
                            )
                        ) { offset ->
                            // Only taps inside the annotated error link trigger the callback
                            description.getStringAnnotations(
                                tag  = emailAddressErrorAnnotation,
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let {
                                // Start and end are both set to the tapped offset, so only
                                // annotations covering that character are returned; an empty list
                                // means the tap fell outside the link, and nothing is called.
                                onEmailAddressErrorDescriptionClicked()
                            }
                        }
                    }
                }
            },
        ) {
            // A null email is shown as an empty string, and typed text goes straight to the
            // caller. The Email keyboard type and the Next action are set for this field.
            InputBox(
                modifier = Modifier
                    .fillMaxWidth(),
                textFieldModifier = Modifier
                    .onFocusChanged {
                        // onFocusChanged also fires when focus is lost; this check limits the
                        // logging and the callback to gaining focus.
                        if (it.isFocused) {
                            logEvent(logger,
                                FirebaseAnalyticsComponent.INPUT_BOX,
                                "email-address"
                            )
                            onFormFocused()
                        }
                    },
                value = email ?: "",
                placeholder = stringResource(
                    ResourceIds.EKYC_COMMON_EMAIL_ADDRESS_PLACEHOLDER
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                onValueChange = onChangeEmailAddress
            )
        }
    }
}
