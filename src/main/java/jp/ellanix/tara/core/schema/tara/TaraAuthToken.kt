/*
 * Serializable token pair written under tara_-prefixed JSON keys. It can be built from an
 * OAuthToken.
 */
package jp.ellanix.tara.core.schema.tara

import jp.ellanix.tara.core.schema.aya.OAuthToken
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class TaraAuthToken(
    @SerialName("tara_access_token")
    val taraAccessToken: String,
    @SerialName("tara_refresh_token")
    val taraRefreshToken: String,
) {
    companion object {
        /**
         * Passes accessToken and refreshToken by position, so their order must match the
         * constructor's.
         */
        fun fromOAuthToken(oAuthToken: OAuthToken): TaraAuthToken {
            return TaraAuthToken(oAuthToken.accessToken, oAuthToken.refreshToken)
        }
    }
}
