/*
 * Decoded from a 503 body; decoding fails if code or message is missing.
 */
package jp.ellanix.tara.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class ServerMaintenanceModeBody(
    val code: Int,
    val message: String
)
