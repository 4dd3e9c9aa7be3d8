/*
 * Builds a DarklaunchVariationResult from a block that requests the variation for the given key in
 * the user ID namespace and emits the response.
 */
package app.auth

import jp.ellanix.tara.core.network.retrofit.darklaunchv2.DarklaunchV2Service

class DarklaunchRepository(
    private val darklaunchV2Service: DarklaunchV2Service,
) {
    fun fetchFlag(key: String, userId: String): DarklaunchVariationResult {
        return DarklaunchVariationResult {
            val response = darklaunchV2Service.fetchVariation(
                key,
                DarklaunchV2Service.IdentifierNamespace.USER_ID,
                userId,
            )
            emit(response)
        }
    }
}
