/*
 * Decodes a body whose single field, message, may be null.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.Serializable

@Serializable
data class AyaAuthErrorResponseBody(
    val message: String?,
)
