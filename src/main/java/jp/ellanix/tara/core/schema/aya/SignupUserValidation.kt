/*
 * Serialisable request and response bodies for the sign-up validation call. Every request field is
 * nullable and sent under its snake_case name, and the response holds an optional detail per
 * field. Each detail carries a pass flag and the messages for that field, so a caller can mark
 * fields one by one.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The sign-up form check (SignupApi.validateSignupUser), named by SignupValidationMapper but not in the first
// commit: the form's fields in the order the mapper passes them, and per field whether the server accepts it.

@Serializable
data class SignupUserValidationParams(
    val email: String?,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("first_name_kana") val firstNameKana: String?,
    @SerialName("last_name_kana") val lastNameKana: String?,
    @SerialName("phone_number") val phoneNumber: String?,
    val password: String?,
    @SerialName("grade_id") val gradeId: String?,
    @SerialName("zip_code") val zipCode: String?,
    @SerialName("prefecture_code") val prefectureCode: String?,
    val city: String?,
    val district: String?,
    @SerialName("street_name") val streetName: String?,
)

/**
 * Every field defaults to null, so a response that leaves a field out still decodes, and an absent
 * field reads the same as a null one. The city and district keys are read into cityName and
 * districtName.
 */
@Serializable
data class SignupUserValidationResponse(
    val email: SignupUserValidationResponseDetail? = null,
    @SerialName("first_name") val firstName: SignupUserValidationResponseDetail? = null,
    @SerialName("last_name") val lastName: SignupUserValidationResponseDetail? = null,
    @SerialName("first_name_kana") val firstNameKana: SignupUserValidationResponseDetail? = null,
    @SerialName("last_name_kana") val lastNameKana: SignupUserValidationResponseDetail? = null,
    @SerialName("phone_number") val phoneNumber: SignupUserValidationResponseDetail? = null,
    val password: SignupUserValidationResponseDetail? = null,
    @SerialName("zip_code") val zipCode: SignupUserValidationResponseDetail? = null,
    @SerialName("prefecture_code") val prefectureCode: SignupUserValidationResponseDetail? = null,
    @SerialName("city") val cityName: SignupUserValidationResponseDetail? = null,
    @SerialName("district") val districtName: SignupUserValidationResponseDetail? = null,
    @SerialName("street_name") val streetName: SignupUserValidationResponseDetail? = null,
)

/**
 * validate has no default, so a detail object without it fails to decode; messages becomes an
 * empty list when omitted.
 */
@Serializable
data class SignupUserValidationResponseDetail(
    val validate: Boolean,
    val messages: List<String> = emptyList(),
)
