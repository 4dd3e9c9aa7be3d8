/*
 * Serializable response that wraps one boolean isAllowed flag inside a nested data object.
 */
package jp.ellanix.tara.core.schema.tara

import kotlinx.serialization.Serializable

@Serializable
public data class IsDeeplinkUrlAllowed(
    val data: DataResponse
) {
    @Serializable
    public data class DataResponse(
        val isAllowed: Boolean
    )
}
