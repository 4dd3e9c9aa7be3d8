/*
 * Serializable result pairing a string key with a boolean variation and a nullable error.
 */
package jp.ellanix.tara.core.schema.darklaunchv2

import kotlinx.serialization.Serializable

@Serializable
public data class DarklaunchV2VariationResponse(
    val key: String,
    val variation: Boolean,
    val error: String?
)
