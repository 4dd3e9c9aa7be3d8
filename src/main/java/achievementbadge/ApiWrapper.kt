/*
 * Exposes the badge-confirmation mutation; the getter calls api.mutate anew on every access
 * instead of caching one result.
 */
package achievementbadge

import app.graphql.ConfirmLatestUnconfirmedAchievedBadgeMutation
import app.support.ApolloApiClient
import javax.inject.Inject

/**
 * 小学生の達成バッジAPI
 */
class ApiWrapper @Inject constructor(private val api: ApolloApiClient) {
    val apolloClient
        get() = api.mutate { ConfirmLatestUnconfirmedAchievedBadgeMutation() }
}
