package app.network

import android.content.Context
import app.error.NetworkError
import app.network.common.canAccess
import app.network.interceptors.Interceptor
import app.network.interceptors.InterceptorChain
import graphql.api.ApolloRequest
import graphql.api.ApolloResponse
import graphql.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccessCheckInterceptor(private val context: Context) : Interceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: InterceptorChain): Flow<ApolloResponse<D>> {
        // Access is checked on every request, not once at creation, so the result follows the
        // current device state.
        return if (canAccess(context)) {
            chain.proceed(request)
        } else {
            // The error is raised lazily when the flow is collected, matching how a real network
            // failure would surface to the caller.
            flow<ApolloResponse<D>> { throw NetworkError() }
        }
    }
}
