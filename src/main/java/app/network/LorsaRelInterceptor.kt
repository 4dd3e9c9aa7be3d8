package app.network

import app.callback.LorsaRelCallback
import app.network.interceptors.Interceptor
import app.network.interceptors.InterceptorChain
import graphql.api.ApolloRequest
import graphql.api.ApolloResponse
import graphql.api.Operation
import kotlinx.coroutines.flow.Flow

class LorsaRelInterceptor(val lorsaRelCallback: LorsaRelCallback) : Interceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: InterceptorChain): Flow<ApolloResponse<D>> {
        // Responses are passed through unchanged; the wrapper only observes them to trigger the
        // callback.
        val flow = chain.proceed(request)
        return LorsaRelFlow(flow, this)
    }
}
