package app.api

import app.context.Query
import app.graphql.operations.RouterInfoQuery
import app.support.ApiResult
import app.support.ApolloApiClient

class ApiWrapper(private val api: ApolloApiClient) {
    /**
     * Runs RouterInfoQuery through the client and hands its ApiResult straight back.
     */
    fun createClient(): ApiResult<Query> {
        return api.mutate { RouterInfoQuery() }
    }
}
