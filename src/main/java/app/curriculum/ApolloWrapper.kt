package app.curriculum

import app.settings.SettingsQuery
import app.support.ApiResult
import app.support.ApolloApiClient
import javax.inject.Inject

/**
 * The settings screen's server calls (written from its caller, CurriculumViewModel; no definition
 * stands in the source): the curriculum link shown under the settings menu.
 */
class ApolloWrapper @Inject constructor(private val api: ApolloApiClient) {
    /**
     * Builds a new SettingsQuery on each call and returns api.query's ApiResult unchanged.
     */
    fun fetchSettings(): ApiResult<SettingsQuery.Data> = api.query { SettingsQuery() }
}
