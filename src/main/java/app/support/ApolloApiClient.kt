/*
 * Runs Apollo queries and mutations, passes each call through retryNetwork, and wraps the
 * resulting flow in an ApiResult for callers.
 */
package app.support

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query

class ApolloApiClient(private val apolloClient: ApolloClient) {
    fun <D : Query.Data> query(block: () -> Query<D>) = ApiResult(
            apolloClient.query(block()).retryNetwork()
        )

    fun <D : Mutation.Data> mutate(block: () -> Mutation<D>) = ApiResult(
            apolloClient.mutation(block()).retryNetwork()
        )
}
