package app.network.interceptors

import app.context.Mutation
import app.context.Query
import app.context.Request
import app.context.Response
import app.network.transport.NetworkTransport
import kotlinx.coroutines.flow.Flow

/**
 * A terminating interceptor that routes requests to the right network transport.
 * It decides which transport to use based on the [Operation]
 *
 * All other interceptors must be registered before this one.
 */
class TransportRouterInterceptor(
    private val networkTransport: NetworkTransport,
    private val subscriptionNetworkTransport: NetworkTransport) : Interceptor {
    override fun intercept(request: Request, chain: InterceptorChain): Flow<Response> {
        // Requests whose operation is neither a Query nor a Mutation are sent to the
        // subscription transport.
        return when (request.operation) {
            is Query -> networkTransport.execute(request)
            is Mutation -> networkTransport.execute(request)
            else -> subscriptionNetworkTransport.execute(request)
        }
    }
}
