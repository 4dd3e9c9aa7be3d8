/*
 * Serializable email confirmation reply; every field is optional and defaults to null when absent.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailConfirmationResponse(
    val success: Boolean? = null,
    val message: String? = null,
    val error: String? = null,
    @SerialName("consent_id")
    val consentId: String? = null,
    @SerialName("internal_message")
    val internalMessage: String? = null,
)
