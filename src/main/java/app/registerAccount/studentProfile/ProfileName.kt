/*
 * Builds the name step of the student registration form as one item in a lazy list. The caller
 * owns the names and their readings: the item only shows them and reports each edit upward through
 * the two change callbacks, along with the reading tracked by a per-box state. Focusing either box
 * logs an analytics event tagged with that box and then calls onFormFocused. The title's check
 * mark and the error area below both come from the validation result passed in.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import app.account.AccountFormData
import app.resources.ResourceIds
import inputbox.normalInputBox
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logInteraction
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables
import jp.ellanix.tara.student.feature.registerAccount.rememberInputWithPhoneticGuideState
import jp.ellanix.tara.student.feature.registerAccount.student_profile.logger
import validation.ValidationError

// Screen passed to the analytics calls of the name inputs.
val profileNameScreenInfo = logger

/**
 * Adds one lazy-list item holding the title, the last- and first-name boxes and any validation
 * messages. Null names show as empty boxes. Each box keeps its reading beside it
 * (InputWithPhoneticGuideState): while a name is typed in hiragana the reading follows it, and it stays
 * when the name is converted to kanji; each change hands on the name with its reading.
 */
fun LazyListScope.profileName(
    lastName: String?,
    firstName: String?,
    validationResult: AccountFormData.ValidationResult.NameError.KanjiError,
    onLastNameChange: (String, String?) -> Unit,
    onFirstNameChange: (String, String?) -> Unit,
    onFormFocused: () -> Unit,
    lastNamePhoneticGuide: String?,
    firstNamePhoneticGuide: String?,
) {
    item {
        // Each box gets its own reading state, built from the incoming name and reading;
        // onValueChange updates it before calling back, so the callback receives the reading that
        // matches the new text.
        val lastNameState = rememberInputWithPhoneticGuideState(lastName, lastNamePhoneticGuide)
        val firstNameState = rememberInputWithPhoneticGuideState(firstName, firstNamePhoneticGuide)
        // The title is checked only when both names are non-blank and validation passes. For
        // example, a last name "山田" with a first name " " stays unchecked even if the result is
        // valid.
        AccountFormLayout(
            title = {
                val isTitleChecked =
                    !lastName.isNullOrBlank() && !firstName.isNullOrBlank() && validationResult.isValid()
                AccountRegisterComposables.title(stringResource(ResourceIds.registrationProfile1), isTitleChecked, true)
            },
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The box shows the caller's value, so typed text appears only once the caller
                    // stores it and recomposes. isError stays false; errors are shown only in the
                    // extra area.
                    normalInputBox(
                        modifier = Modifier
                            .fillMaxWidth(),
                        textFieldModifier = Modifier.onFocusChanged {
                            // onFocusChanged also fires when focus is lost, so this check limits
                            // logging and the callback to gaining focus.
                            if (it.isFocused) {
                                logInteraction(profileNameScreenInfo, FirebaseAnalyticsComponent.INPUT_BOX, "last-name")
                                // Runs after the event is logged, once per focus gain.
                                onFormFocused()
                            }
                        },
                        value = lastName ?: "",
                        placeholder = stringResource(ResourceIds.registrationProfile7),
                        isError = false,
                        onValueChange = {
                            lastNameState.onInputChanged(it)
                            onLastNameChange(it, lastNameState.phoneticGuide)
                        },
                    )
                    // Same as the last-name box, but with its own tag, placeholder, state and
                    // callback.
                    normalInputBox(
                        modifier = Modifier
                            .fillMaxWidth(),
                        textFieldModifier = Modifier.onFocusChanged {
                            if (it.isFocused) {
                                logInteraction(profileNameScreenInfo, FirebaseAnalyticsComponent.INPUT_BOX, "first-name")
                                onFormFocused()
                            }
                        },
                        value = firstName ?: "",
                        placeholder = stringResource(ResourceIds.registrationProfile25),
                        isError = false,
                        onValueChange = {
                            firstNameState.onInputChanged(it)
                            onFirstNameChange(it, firstNameState.phoneticGuide)
                        },
                    )
                }
            },
            extra = {
                val messages = validationResult.messages
                if (messages.isNotEmpty()) {
                    // Drawn only when there are messages, so a valid form adds nothing below the
                    // boxes.
                    ValidationError(messages)
                }
            },
        )
    }
}
