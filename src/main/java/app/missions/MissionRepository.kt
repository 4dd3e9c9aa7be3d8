/*
 * Wraps ApolloApiClient for the two mission GraphQL operations: confirming missions by ID and
 * listing missions.
 */
package app.missions

import app.graphql.operations.ConfirmMissionsMutation
import app.graphql.operations.MissionListQuery
import app.input.ConfirmMissionsInput
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

class MissionRepository(
    private val api: ApolloApiClient,
) {
    /**
     * The IDs are forwarded unchanged, including an empty or duplicated list.
     */
    fun confirmMissions(missionIds: List<String>) = api.mutate {
        ConfirmMissionsMutation(ConfirmMissionsInput(missionIds = missionIds))
    }

    /**
     * Passes exactly four statuses, so any other MissionStatus value is left out of the query.
     */
    fun fetchMissionsByStatus() = api.query {
        MissionListQuery(
            listOf(
                MissionStatus.open,
                MissionStatus.locked,
                MissionStatus.completed_not_confirmed,
                MissionStatus.completed_confirmed,
            )
        )
    }
}
