/*
 * Adds one lazy-list item holding the address section of the profile form: a prefecture selector
 * followed by city, district and street text boxes. The caller owns the Address and
 * ValidationResult.AddressError state and passes them in. Each box shows the current value and
 * hands edits to its own change callback, so the fields only change when the caller supplies a new
 * address. When any text box gains focus, it logs an analytics input-box event under this screen
 * and then calls onFormFocused, which the prefecture selector also receives.
 */
package app.registerAccount.studentProfile

import app.account.AccountFormData.Address
import app.account.AccountFormData.ValidationResult
import jp.ellanix.tara.core.schema.aya.AccountRegisterPrefecture
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import inputbox.normalInputBox
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables
import jp.ellanix.tara.student.feature.registerAccount.student_profile.logger
import resources.R
import validation.ValidationError

/**
 * Screen identifier shared by every analytics event logged from this section.
 */
private val screen = logger

fun LazyListScope.profileAddress(
    prefectures: List<AccountRegisterPrefecture>?,
    address: Address,
    validationResult: ValidationResult.AddressError,
    onChangeCity: (String) -> Unit,
    onChangeDistrict: (String) -> Unit,
    onChangeStreet: (String) -> Unit,
    onPrefectureClicked: (AccountRegisterPrefecture) -> Unit,
    onFormFocused: () -> Unit
) {
    // Title, fields and error messages all live in this one item, so the lazy list handles the
    // whole section as a single unit.
    item {
        AccountFormLayout(
            {
                // The second argument is true only when both the address itself and the validation
                // result report valid; if either check fails, the title gets false.
                AccountRegisterComposables.title(
                    stringResource(id = R.string.profile_address_title),
                    address.isValid() && validationResult.isValid(),
                    true
                )
            },
            Modifier.testTag("AccountRegisterParentProfileComposables.Address"),
            {
                // Validation messages are read once here and shown beneath the section; when the
                // list is empty, nothing is drawn.
                val messages = validationResult.messages
                if (messages.isNotEmpty()) {
                    ValidationError(errorMessages = messages)
                }
            },
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                PrefectureSelector(
                    value = address.prefectureName,
                    prefectures = prefectures,
                    onFormFocused = onFormFocused,
                    onPrefectureClick = onPrefectureClicked
                )
                // A null city is shown as an empty box, and the keyboard offers a Next action
                // rather than Done because more fields follow.
                normalInputBox(
                    modifier = Modifier.fillMaxWidth(),
                    textFieldModifier = Modifier.onFocusChanged {
                        // onFocusChanged also reports loss of focus, so this check limits logging
                        // and onFormFocused to the moment the box gains focus.
                        if (it.isFocused) {
                            logScreenComponentEvent(screen, FirebaseAnalyticsComponent.INPUT_BOX, "city")
                            onFormFocused()
                        }
                    },
                    value = address.city ?: "",
                    placeholder = stringResource(id = R.string.profile_address_city_placeholder),
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                    onValueChange = onChangeCity
                )
                normalInputBox(
                    modifier = Modifier.fillMaxWidth(),
                    textFieldModifier = Modifier.onFocusChanged {
                        if (it.isFocused) {
                            // The event label names the field, so analytics can tell the three
                            // boxes apart even though they share a component type.
                            logScreenComponentEvent(screen, FirebaseAnalyticsComponent.INPUT_BOX, "district")
                            onFormFocused()
                        }
                    },
                    value = address.district ?: "",
                    placeholder = stringResource(id = R.string.profile_address_district_placeholder),
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                    onValueChange = onChangeDistrict
                )
                // The street box is the last field in the section, so its keyboard offers Done
                // instead of Next; a null streetName is shown as an empty box.
                normalInputBox(
                    modifier = Modifier.fillMaxWidth(),
                    textFieldModifier = Modifier.onFocusChanged {
                        if (it.isFocused) {
                            logScreenComponentEvent(screen, FirebaseAnalyticsComponent.INPUT_BOX, "street")
                            onFormFocused()
                        }
                    },
                    value = address.streetName ?: "",
                    placeholder = stringResource(id = R.string.profile_address_street_placeholder),
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    onValueChange = onChangeStreet
                )
            }
        }
    }
}
