/*
 * Renders the registration student profile form from a single view state. Every edit is reported
 * upward as a whole new AccountFormData built with copy, so the view model owns the data and this
 * composable keeps none of its own. Each section receives its current values, its entry from the
 * validation result, and the shared onValidate as its focus callback. The next button follows
 * isFormValid, a loading indicator is added while isLoading is true, and the state's error selects
 * one of the dialogs drawn after the scaffold.
 */
package jp.ellanix.tara.student.feature.registerAccount.student_profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.AccountFormData
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.registerAccount.studentProfile.addEmailItem
import app.registerAccount.studentProfile.addProfileItems
import app.registerAccount.studentProfile.parentConsent
import app.registerAccount.studentProfile.profileAddress
import app.registerAccount.studentProfile.profileConsentLinks
import app.registerAccount.studentProfile.profileName
import app.registerAccount.studentProfile.profilePassword
import app.registerAccount.studentProfile.profilePhoneNumber
import app.registerAccount.studentProfile.profileZipCode
import app.resources.R
import app.resources.ResourceIds
import app.ui.button.MainButton
import jp.ellanix.tara.core.schema.aya.AccountRegisterPrefecture
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.Spacing

/**
 * The student profile form of registration (named by AccountRegisterStudentProfileScreen; the first commit holds its
 * sections, app/registerAccount/studentProfile, but not the screen that lists them): the header, the sections in the
 * order of the form data, the consent links, and a next button that is enabled once the form is valid. Every change
 * goes back through [onChangeFormData]; errors of the form show as dialogs that [onClearError] closes.
 */
@Composable
internal fun StudentProfileContent(
    uiState: StudentProfileViewModel.ViewState,
    onChangeFormData: (AccountFormData) -> Unit,
    onValidate: () -> Unit,
    onClickNext: () -> Unit,
    onBackClick: () -> Unit,
    onClearError: () -> Unit,
    onRequestAddress: () -> Unit,
    onInputZipcodeHelpClick: () -> Unit,
    onUserRegulationClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
) {
    // The lambdas below capture this value. Each edit is therefore a copy of the form as it was
    // last composed, with one field changed.
    val formData = uiState.formData
    // The validation result holds a separate entry for each section, and each entry is passed to
    // its matching section below.
    val validation = uiState.validationResult
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(ResourceIds.profileHeaderTitle),
                navigationIcon = AppBar.NavigationIcon.BackIcon(onBackClick),
            )
        },
        bottomBar = {
            Column(modifier = Modifier.navigationBarsPadding()) {
                // The divider sits above the button inside the bottom bar, separating the fixed
                // button from the scrolling list.
                Dividers.Horizontal.Line()
                // Disabled until the view state reports the form as valid, so onClickNext can only
                // be reached while isFormValid is true.
                MainButton.Primary.Large(
                    modifier = Modifier.padding(Spacing.SIZE_16.size).fillMaxWidth(),
                    label = stringResource(ResourceIds.nextButtonText),
                    enabled = uiState.isFormValid,
                    onClick = onClickNext,
                )
            }
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
            contentPadding = PaddingValues(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_24.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
        ) {
            // addProfileItems runs first, so the items it adds head the list, above the name
            // section.
            addProfileItems()
            // Name edits arrive as a pair: the written name and its reading. Both are written into
            // one copy so the two change together. For example, a last-name edit sets
            // name.kanji.lastName and name.phoneticGuide.lastName in a single onChangeFormData
            // call. The first-name callback does the same for firstName.
            profileName(
                lastName = formData.name.kanji.lastName,
                firstName = formData.name.kanji.firstName,
                validationResult = validation.name.kanji,
                onLastNameChange = { name, reading ->
                    onChangeFormData(formData.copy(name = formData.name.copy(
                        kanji = formData.name.kanji.copy(lastName = name),
                        phoneticGuide = formData.name.phoneticGuide.copy(lastName = reading),
                    )))
                },
                onFirstNameChange = { name, reading ->
                    onChangeFormData(formData.copy(name = formData.name.copy(
                        kanji = formData.name.kanji.copy(firstName = name),
                        phoneticGuide = formData.name.phoneticGuide.copy(firstName = reading),
                    )))
                },
                onFormFocused = onValidate,
                lastNamePhoneticGuide = formData.name.phoneticGuide.lastName,
                firstNamePhoneticGuide = formData.name.phoneticGuide.firstName,
            )
            // The zip code is stored exactly as typed. Looking up the address is not done here; it
            // is handed to onRequestAddress.
            profileZipCode(
                zipCode = formData.zipCode,
                error = validation.zipCode,
                onChangeZipCode = { onChangeFormData(formData.copy(zipCode = it)) },
                onRequestAddressClick = onRequestAddress,
                onFormFocused = onValidate,
            )
            // Only AccountRegisterPrefecture entries of the state's list are offered, and a null
            // list passes null through. Picking a prefecture stores both its code and its name in
            // the address in one edit, so the two cannot drift apart.
            profileAddress(
                prefectures = uiState.prefectureList?.filterIsInstance<AccountRegisterPrefecture>(),
                address = formData.address,
                validationResult = validation.address,
                onChangeCity = { onChangeFormData(formData.copy(address = formData.address.copy(city = it))) },
                onChangeDistrict = { onChangeFormData(formData.copy(address = formData.address.copy(district = it))) },
                onChangeStreet = { onChangeFormData(formData.copy(address = formData.address.copy(streetName = it))) },
                onPrefectureClicked = {
                    onChangeFormData(formData.copy(address = formData.address.copy(prefectureCode = it.code, prefectureName = it.name)))
                },
                onFormFocused = onValidate,
            )
            // The phone number is stored as typed, and its validation error comes from
            // validation.phoneNumber.
            profilePhoneNumber(
                phoneNumber = formData.phoneNumber,
                error = validation.phoneNumber,
                onChangePhoneNumber = { onChangeFormData(formData.copy(phoneNumber = it)) },
                onFormFocused = onValidate,
            )
            // The email section's error-description tap is wired to onInputZipcodeHelpClick; this
            // section has no separate email help callback.
            addEmailItem(
                email = formData.email,
                validationResult = validation.email,
                onChangeEmailAddress = { onChangeFormData(formData.copy(email = it)) },
                onEmailAddressErrorDescriptionClicked = onInputZipcodeHelpClick,
                onFormFocused = onValidate,
            )
            // The password and its confirmation live together in formData.password. Each callback
            // replaces only its own field, and both share the single validation.password error.
            profilePassword(
                password = formData.password,
                error = validation.password,
                onChangePassword = { onChangeFormData(formData.copy(password = formData.password.copy(password = it))) },
                onChangePasswordConfirm = { onChangeFormData(formData.copy(password = formData.password.copy(passwordConfirm = it))) },
                onFormFocused = onValidate,
            )
            // The checkbox state goes straight into parentConsentChecked. The validation result
            // shown here has no separate entry for it.
            parentConsent(
                parentConsent = formData.parentConsentChecked,
                onParentConsentCheckedChanged = { onChangeFormData(formData.copy(parentConsentChecked = it)) },
                onFormFocused = onValidate,
            )
            // The consent links only open the terms and the privacy policy; they change no form
            // data.
            profileConsentLinks(
                onClickTerms = onUserRegulationClick,
                onClickPrivacyPolicy = onPrivacyPolicyClick,
            )
        }
        // Added after the list inside the scaffold content for as long as isLoading is true.
        if (uiState.isLoading) CommonComposables.LoadingIndicator()
    }
    // Errors with a retry offer it; the others only explain and close.
    when (val error = uiState.error) {
        // A null error draws nothing. A dialog stays up for as long as uiState.error holds a
        // value, so it only goes away once onClearError leads to the error being cleared.
        null -> Unit
        is StudentProfileViewModel.FormError.GeneralError -> CommonComposables.ErrorDialog(
            onDismiss = onClearError,
            onPositiveButtonClick = error.onRetry,
        )
        is StudentProfileViewModel.FormError.RequestPrefectureListError -> CommonComposables.ErrorDialog(
            onDismiss = onClearError,
            onPositiveButtonClick = error.onRetry,
        )
        is StudentProfileViewModel.FormError.ConsentIdNotExists -> CommonComposables.ErrorDialog(
            onDismiss = onClearError,
            onPositiveButtonClick = error.onRetry,
        )
        // Object cases are matched by equality rather than with is. These dialogs offer only a
        // close button, since the negative text is null. Their positive action is empty, so
        // onDismiss is the only callback that reports back.
        StudentProfileViewModel.FormError.DuplicatedEmailAddress -> CommonComposables.ErrorDialog(
            messageRes = R.string.student_profile_duplicated_email,
            positiveButtonTextRes = ResourceIds.close,
            negativeButtonTextRes = null,
            onDismiss = onClearError,
            onPositiveButtonClick = {},
        )
        // Shown when the state holds AddressNotFoundError, in the same close-only form.
        StudentProfileViewModel.FormError.AddressNotFoundError -> CommonComposables.ErrorDialog(
            messageRes = R.string.student_profile_address_not_found,
            positiveButtonTextRes = ResourceIds.close,
            negativeButtonTextRes = null,
            onDismiss = onClearError,
            onPositiveButtonClick = {},
        )
        // Shown when the state reports that validation errors still remain, in the same close-only
        // form.
        StudentProfileViewModel.FormError.ValidationErrorRemaining -> CommonComposables.ErrorDialog(
            messageRes = R.string.student_profile_validation_error_remaining,
            positiveButtonTextRes = ResourceIds.close,
            negativeButtonTextRes = null,
            onDismiss = onClearError,
            onPositiveButtonClick = {},
        )
    }
}
