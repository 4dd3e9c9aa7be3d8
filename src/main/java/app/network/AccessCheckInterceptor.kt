/*
 * Blocks GraphQL requests when canAccess(context) is false: the request is never passed down the
 * chain, and collecting the returned flow throws NetworkError.
 */
package app.network

import android.content.Context
import app.network.common.canAccess
import com.apollographql.apollo.interceptor.ApolloInterceptor as Interceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain as InterceptorChain
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccessCheckInterceptor(private val context: Context) : Interceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: InterceptorChain): Flow<ApolloResponse<D>> {
        // Evaluated once, when intercept is called, rather than each time the returned flow is
        // collected.
        return if (canAccess(context)) {
            chain.proceed(request)
        } else {
            flow<ApolloResponse<D>> { throw NetworkError() }
        }
    }
}
