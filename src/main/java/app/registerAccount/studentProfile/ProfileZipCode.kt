/*
 * Adds one lazy-list item for entering a zip code, with a button under the field that asks the
 * caller to look up an address. The caller holds the zip code and its validation result. Edits go
 * back through onChangeZipCode, and any error messages are shown below the field. Focusing the
 * field or pressing the button each logs an analytics event through profileState and then calls
 * onFormFocused. The button is enabled only while the zip code holds non-blank text.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.layout.Column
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
import app.ui.button.PrimaryTextButton
import validation.ValidationError
import inputbox.normalInputBox
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables
import jp.ellanix.tara.student.feature.registerAccount.student_profile.logger

fun LazyListScope.profileZipCode(
    zipCode: String?,
    error: AccountFormData.ValidationResult.Error?,
    onChangeZipCode: (zipCode: String) -> Unit,
    onRequestAddressClick: () -> Unit,
    onFormFocused: () -> Unit,
) {
    item {
        AccountFormLayout(
            title = {
                AccountRegisterComposables.title(
                    label = stringResource(ResourceIds.zipCodeTitle),
                    hasError = zipCode != null && zipCode.isNotBlank() && error == null,
                    isSelected = true,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("AccountRegisterParentProfileComposables.ZipCode"),
            extra = {
                if (error != null) ValidationError(error.messages)
            },
            content = {
                Column {
                    // The surrounding Column stacks this input box above the search button inside
                    // the single content slot.
                    normalInputBox(
                        modifier = Modifier.fillMaxWidth(),
                        textFieldModifier = Modifier.onFocusChanged {
                            // Focus-loss changes also reach this block, so only a gain of focus
                            // logs the "zip-code" event and notifies the caller.
                            if (it.isFocused) {
                                AnalyticsLogger.logScreenComponentEvent(
                                    profileState,
                                    firebaseAnalyticsComponent = FirebaseAnalyticsComponent.INPUT_BOX,
                                    suffix = "zip-code",
                                )
                                onFormFocused()
                            }
                        },
                        value = zipCode ?: "",
                        label = stringResource(ResourceIds.zipCodeLabel),
                        isError = false,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next,
                        ),
                        onValueChange = onChangeZipCode
                    )
                    // A null zip code, or one made only of spaces, leaves the button disabled, so
                    // a search is never requested with empty text. On click, the "search-address"
                    // button event is logged first. Then onRequestAddressClick runs, and
                    // onFormFocused runs after it.
                    PrimaryTextButton.SideTextButtons.medium(
                        text = stringResource(ResourceIds.searchAddress),
                        enabled = zipCode != null && zipCode.isNotBlank(),
                        onClick = {
                            AnalyticsLogger.logScreenComponentEvent(
                                profileState,
                                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                                suffix = "search-address",
                            )
                            onRequestAddressClick()
                            onFormFocused()
                        }
                    )
                }
            }
        )
    }
}

/**
 * The alias points at the same imported logger that the phone-number item passes directly, so
 * events from both fields are logged against one logger.
 */
private val profileState = logger
