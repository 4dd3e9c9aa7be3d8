/*
 * Holds an access token, refresh token and user id, which kotlinx.serialization maps to snake_case
 * JSON keys.
 */
package jp.ellanix.tara.core.schema.tara

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class QAuthToken(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("user_id")
    val userId: String,
)
