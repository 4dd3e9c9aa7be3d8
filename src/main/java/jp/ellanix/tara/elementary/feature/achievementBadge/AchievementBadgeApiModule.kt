package jp.ellanix.tara.elementary.feature.achievementBadge

import app.support.ApolloApiClient
import app.achievement2.AchievementBadgeListQuery

class AchievementBadgeApiModule(private val api: ApolloApiClient) {

    /**
     * Builds the badge list query call through api.mutate rather than a query method.
     */
    fun createBadgeApi() = api.mutate { AchievementBadgeListQuery() }
}
