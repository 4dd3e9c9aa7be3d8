package dradeZo

import app.graphql.operations.DradeZoQuery
import javax.inject.Inject
import app.support.ApolloApiClient

internal class ApolloWrapper @Inject constructor(
    private val api: ApolloApiClient
) {
    /**
     * Each call builds a new DradeZoQuery and hands it to api.mutate, so callers get a fresh
     * request every time.
     */
    fun getClient() = api.query { DradeZoQuery() }
}
