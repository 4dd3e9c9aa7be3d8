/*
 * Models an account-registration address for kotlinx.serialization, mapping JSON keys such as
 * zip_code and city to differently named Kotlin properties.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountRegisterAddress(
    @SerialName("city")
    val cityName: String,
    @SerialName("district")
    val districtName: String,
    @SerialName("zip_code")
    val zipCode: String,
    @SerialName("prefecture")
    val prefecture: AccountRegisterPrefecture
)
