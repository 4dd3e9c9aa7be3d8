/*
 * Gives access to the achievement badge list GraphQL query through the injected ApolloApiClient,
 * building the query inside the lambda.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge

import app.support.ApolloApiClient
import app.achievement2.AchievementBadgeListQuery

class AchievementBadgeApiModule(private val api: ApolloApiClient) {

    fun createBadgeApi() = api.query { AchievementBadgeListQuery() }
}
