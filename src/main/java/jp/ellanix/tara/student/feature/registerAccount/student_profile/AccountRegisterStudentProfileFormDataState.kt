/*
 * Holds the student profile form data together with its validation result.
 */
package jp.ellanix.tara.student.feature.registerAccount.student_profile

import app.account.AccountFormData

data class AccountRegisterStudentProfileFormDataState(
    val formData: AccountFormData,
    val validationResult: AccountFormData.ValidationResult,
) {
    /**
     * Both checks must pass, so either one failing makes this false.
     */
    val isValid: Boolean get() = formData.isValid() && validationResult.isValid()
}
