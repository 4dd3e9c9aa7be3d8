/*
 * Maps the server's signup-field validation into the form's ValidationResult. validateSignup
 * converts the form data to request parameters, calls validateSignupUser, maps the response body
 * through toFormErrors and exposes the result as a state flow of LoadState. A field gets an error
 * only when the user has entered a value, meaning the form field is non-null, and the server marks
 * it invalid. The password field combines the server's password messages with a local confirmation
 * check.
 */
package jp.ellanix.tara.student.feature.registerAccount.student_profile

import app.auth.SignupApiClient
import app.support.LoadState
import app.support.StateFlows.toStateFlow
import app.account.AccountFormData
import jp.ellanix.tara.core.schema.aya.SignupUserValidationParams
import jp.ellanix.tara.core.schema.aya.SignupUserValidationResponse
import jp.ellanix.tara.core.schema.aya.SignupUserValidationResponseDetail
import kotlinx.coroutines.flow.Flow

/**
 * Each takeIf guard yields null when the form field is null, so untouched fields show no error
 * even if the server flags them. For example, with zipCode null and a failing zipCode detail,
 * zipCode stays null.
 */
internal fun SignupUserValidationResponse.toFormErrors(formData: AccountFormData): AccountFormData.ValidationResult {
    val nameError = AccountFormData.ValidationResult.NameError(
        kanji = AccountFormData.ValidationResult.NameError.KanjiError(
            lastName = takeIf { formData.name.kanji.lastName != null }
                ?.lastName
                ?.toErrorDetail(),
            firstName = takeIf { formData.name.kanji.firstName != null }
                ?.firstName
                ?.toErrorDetail()
        ),
        phoneticGuide = AccountFormData.ValidationResult.NameError.PhoneticGuideError(
            lastName = takeIf { formData.name.phoneticGuide.lastName != null }
                ?.lastNameKana
                ?.toErrorDetail(),
            firstName = takeIf { formData.name.phoneticGuide.firstName != null }
                ?.firstNameKana
                ?.toErrorDetail()
        ),
    )
    val formErrors =  AccountFormData.ValidationResult(
        name = nameError,
        password = collectFormErrors(formData),
        zipCode = takeIf { formData.zipCode != null }
            ?.zipCode
            ?.toErrorDetail(),
        address = AccountFormData.ValidationResult.AddressError(
            prefectureCode = takeIf { formData.address.prefectureCode != null }
                ?.prefectureCode
                ?.toErrorDetail(),
            city = takeIf { formData.address.city != null}
                ?.cityName
                ?.toErrorDetail(),
            district = takeIf { formData.address.district != null }
                ?.districtName
                ?.toErrorDetail(),
            streetName = takeIf { formData.address.streetName !=null }
                ?.streetName
                ?.toErrorDetail()
        ),
        phoneNumber = takeIf { formData.phoneNumber != null}
            ?.phoneNumber
            ?.toErrorDetail(),
        email = AccountFormData.ValidationResult.EmailError(
            identifier = takeIf { formData.email != null }
                ?.email
                ?.toErrorDetail()
        )
    )
    return formErrors
}

/**
 * A detail with validate true maps to null; otherwise its server messages are carried over
 * unchanged.
 */
private fun SignupUserValidationResponseDetail.toErrorDetail(): AccountFormData.ValidationResult.Error? {
    return if (!this.validate) {
        AccountFormData.ValidationResult.Error(
            messages = this.messages
        )
    } else null
}

/**
 * Returns null while no password is entered, even if the confirmation differs. For example, two
 * failing server messages plus a mismatch give one Error with three messages, the server ones
 * first.
 */
private fun SignupUserValidationResponse.collectFormErrors(formData: AccountFormData): AccountFormData.ValidationResult.Error? {
    // formの値の入力が開始されていない場合はガードする
    if (formData.password.password == null) return null
    // パスワード一致とパスワードの検証をまとめて1つのエラーにする
    val reasons = buildList {
        // A missing password detail counts as valid.
        val passwordError = password?.takeIf { !it.validate }
        if (passwordError != null) {
            addAll(passwordError.messages)
        }
        if (!formData.password.isPasswordConfirmed()) {
            add("パスワードが一致しません")
        }
    }
    return if (reasons.isNotEmpty()) {
        AccountFormData.ValidationResult.Error(
            messages = reasons
        )
    } else null
}

/**
 * The arguments are positional, so their order must match the SignupUserValidationParams
 * constructor.
 */
private fun toValidationParams(formData: AccountFormData) = SignupUserValidationParams(
    formData.email,
    formData.name.kanji.firstName,
    formData.name.kanji.lastName,
    formData.name.phoneticGuide.firstName,
    formData.name.phoneticGuide.lastName,
    formData.phoneNumber,
    formData.password.password,
    formData.gradeId,
    formData.zipCode,
    formData.address.prefectureCode,
    formData.address.city,
    formData.address.district,
    formData.address.streetName
)

/**
 * checkNotNull throws IllegalStateException when a response has no body.
 */
internal fun SignupApiClient.validateSignup(formData: AccountFormData): Flow<LoadState<AccountFormData.ValidationResult>> {
    return validateSignupUser(toValidationParams(formData))
        .map { checkNotNull(it.body()).toFormErrors(formData) }
        .flow
        .toStateFlow()
}
