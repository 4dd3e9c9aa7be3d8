package app.support

import com.apollographql.apollo.ApolloClient
import app.context.Mutation
import app.context.Query

class ApolloApiClient(private val apolloClient: ApolloClient) {
    /**
     * The block is invoked once, when query is called, and its result gets the same retry handling
     * as mutate.
     */
    fun query(block: () -> Query<*>) = ApiResult(
            apolloClient.query(block()).retryNetwork()
        )

    fun mutate(block: () -> Mutation<*>) = ApiResult(
            apolloClient.mutation(block()).retryNetwork()
        )
}
