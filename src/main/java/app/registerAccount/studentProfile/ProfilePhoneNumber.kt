/*
 * Adds one lazy-list item to the registration form where the user types a phone number. The caller
 * owns both the value and its validation result. The text comes in as phoneNumber, each edit goes
 * back through onChangePhoneNumber, and the messages of any error are shown under the field. When
 * the input box gains focus, an input-box analytics event tagged "phone-number" is logged, and
 * then onFormFocused tells the caller that this field is active.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.account.AccountFormData
import app.resources.ResourceIds
import validation.ValidationError
import inputbox.normalInputBox
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables
import jp.ellanix.tara.student.feature.registerAccount.student_profile.logger

/**
 * A null phoneNumber is shown as an empty field. A null error draws no message block.
 */
fun LazyListScope.profilePhoneNumber(
    phoneNumber: String?,
    error: AccountFormData.ValidationResult.Error?,
    onChangePhoneNumber: (phoneNumber: String) -> Unit,
    onFormFocused: () -> Unit,
) {
    // Everything sits in a single item, so the title, field, error messages and preview footer
    // scroll as one row of the list.
    item {
        AccountFormLayout(
            title = {
                AccountRegisterComposables.title(
                    label = stringResource(ResourceIds.phoneNumberTitle),
                    hasError = phoneNumber != null && phoneNumber.isNotBlank() && error == null,
                    isSelected = true,
                )
            },
            modifier = Modifier.testTag("AccountRegisterParentProfileComposables.PhoneNumber"),
            extra = {
                if (error != null) ValidationError(error.messages)
            },
            footer = PhoneNumberSingletons.previewPhoneNumber,
            content = {
                normalInputBox(
                    modifier = Modifier.fillMaxWidth(),
                    textFieldModifier = Modifier.onFocusChanged {
                        // onFocusChanged also fires when focus is lost, so this check limits the
                        // event and the callback to the moment focus is gained.
                        if (it.isFocused) {
                            AnalyticsLogger.logScreenComponentEvent(
                                logger,
                                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.INPUT_BOX,
                                suffix = "phone-number",
                            )
                            // This runs after the event is logged, so analytics has recorded the
                            // focus before the caller reacts.
                            onFormFocused()
                        }
                    },
                    value = phoneNumber ?: "",
                    label = stringResource(ResourceIds.phoneNumberLabel),
                    isError = false,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next,
                    ),
                    onValueChange = onChangePhoneNumber
                )
            }
        )
    }
}
