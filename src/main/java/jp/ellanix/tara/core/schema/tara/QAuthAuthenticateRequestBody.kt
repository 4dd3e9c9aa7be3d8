/*
 * Serializable request body carrying a username and a password as plain strings.
 */
package jp.ellanix.tara.core.schema.tara

import kotlinx.serialization.Serializable

@Serializable
public data class QAuthAuthenticateRequestBody(
    val username: String,
    val password: String
)
