/*
 * Pairs a prefecture code and name, serializable both by kotlinx.serialization and by
 * java.io.Serializable.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountRegisterPrefecture
    constructor(
    @SerialName("code")
    val code: String,
    @SerialName("name")
    val name: String
): java.io.Serializable
