/*
 * Wraps the downstream response flow in LorsaRelFlow, so every response passes through
 * LorsaRelCollector before reaching the caller.
 */
package app.network

import app.callback.LorsaRelCallback
import com.apollographql.apollo.interceptor.ApolloInterceptor as Interceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain as InterceptorChain
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow

/**
 * The callback is public because LorsaRelCollector reads it through this interceptor; it can fire
 * once per matching response.
 */
class LorsaRelInterceptor(val lorsaRelCallback: LorsaRelCallback) : Interceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: InterceptorChain): Flow<ApolloResponse<D>> {
        val flow = chain.proceed(request)
        return LorsaRelFlow(flow, this)
    }
}
