/*
 * Serializable navigation route that carries only the consent id as its argument.
 */
package jp.ellanix.tara.student.feature.registerAccount.email_verification

import kotlinx.serialization.Serializable

@Serializable
data class AccountRegisterEmailVerificationRoute(
    val consentId: String,
)
