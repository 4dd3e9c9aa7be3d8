/*
 * Serializable token pair with its client; every field is required, as none has a default.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.Serializable

@Serializable
data class OAuthToken(
    val accessToken: String,
    val refreshToken: String,
    val client: OAuthClient,
) {
    @Serializable
    data class OAuthClient(
        val id: String,
    )
}
