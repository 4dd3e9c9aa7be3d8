/*
 * Issues a single RouterInfoQuery through the given Apollo client and returns its ApiResult as is.
 */
package app.api

import app.graphql.operations.RouterInfoQuery
import app.support.ApiResult
import app.support.ApolloApiClient

class ApiWrapper(private val api: ApolloApiClient) {
    fun createClient(): ApiResult<RouterInfoQuery.Data> {
        return api.query { RouterInfoQuery() }
    }
}
