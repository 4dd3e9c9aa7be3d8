/*
 * Pairs an email and client id with two optional consent settings that default to null.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether the null defaults appear in output depends on the Json instance's encodeDefaults
 * setting.
 */
@Serializable
data class EmailConfirmationRequestBody(
    val email: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("consent_trail_preset_code")
    val consentTrailPresetCode: String? = null,
    @SerialName("skip_consent_trail")
    val skipConsentTrail: Boolean? = null,
)
