package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Answers and errors of the Aya sign-up calls (app.api3.SignupApi) that the registration code names but
// the first commit does not hold; fields as the sign-up steps read and send them.

@Serializable
data class ConfirmationStatusResponse(
    val email: String? = null,
    val confirmed: Boolean = false,
)

/** The created account: its Aya access token and user id. */
@Serializable
data class RegisteredAccount(
    @SerialName("access_token") val ayaAccessToken: String,
    @SerialName("user_id") val userId: String,
) {
    /**
     * SerialName maps these fields to the server's snake_case keys. email, password and gradeId
     * may be null.
     */
    @Serializable
    data class Request(
        val code: String,
        @SerialName("consent_id") val consentId: String,
        val email: String?,
        val password: String?,
        @SerialName("grade_id") val gradeId: String?,
    )
}

/** Whether the e-mail's account is in the test of registering without paying. */
@Serializable
data class NonPayingUserTest(val enabled: Boolean = false)

/**
 * Neither exception carries a message, so callers tell them apart by type.
 */
class AddressNotFoundException : Exception()

class BadRequestException : Exception()
