/*
 * Describes a registration grade with identifiers, a display label, and birthday bounds, each
 * given in two formats.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each of the four birthday fields may be null on its own.
 */
@Serializable
data class AccountRegisterGrade(
    @SerialName("id")
    val id: String,
    @SerialName("code")
    val code: String,
    @SerialName("slug")
    val slug: String,
    @SerialName("label")
    val label: String,
    @SerialName("birthday_lower")
    val birthdayLower: String?,
    @SerialName("birthday_lower_iso8601")
    val birthdayLowerIso8601: String?,
    @SerialName("birthday_upper")
    val birthdayUpper: String?,
    @SerialName("birthday_upper_iso8601")
    val birthdayUpperIso8601: String?
)
