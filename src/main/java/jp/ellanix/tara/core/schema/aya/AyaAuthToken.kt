/*
 * Decodes a token payload into an access token, user id, usage flag, app kind and grade slug.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field is nullable or defaulted, so a payload missing any of these keys fails to decode.
 */
@Serializable
data class AyaAuthToken(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("can_use_tara")
    val canUseTara: Boolean,
    @SerialName("primary_app_kind")
    val primaryAppKind: String,
    @SerialName("grade_slug")
    val gradeSlug: String,
)
