/*
 * Turns a LandenixDestination into a presigned URL string by running the matching GraphQL mutation
 * through ApolloApiClient and mapping its response to the presignedUrl field, all inside
 * ApiResult.
 */
package app.navigation4

import app.support.ApiResult
import app.support.ApolloApiClient
import app.graphql.elementary.EnterLandenixRoomMutation
import app.graphql.elementary.LandenixGachaMutation
import jp.ellanix.tara.student.navigation.LandenixDestination

class DestinationResolver(
  private val api: ApolloApiClient,
) {
    /**
     * This when has no else branch, so adding a LandenixDestination value will not compile until a
     * branch is added here.
     */
    fun forDestination(destination: LandenixDestination): ApiResult<String> = when (destination) {
        LandenixDestination.Top -> buildTop()
        LandenixDestination.Gacha -> buildGacha()
    }

    private fun buildTop(): ApiResult<String> =
        api.mutate { EnterLandenixRoomMutation() }.map { it.enterLandenixRoom.presignedUrl }

    private fun buildGacha(): ApiResult<String> =
        api.mutate { LandenixGachaMutation() }.map { it.enterLandenixGacha.presignedUrl }
}
