/*
 * Holds client credentials and a consent preset code, serialized with snake_case JSON keys.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The preset code is a plain String, not the enum type.
 */
@Serializable
data class AyaAuthLoginParams(
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String,
    @SerialName("consent_trail_preset_code")
    val consentTrailPresetCode: String,
)
