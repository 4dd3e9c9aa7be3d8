/*
 * Runs an ordered interceptor list. Each proceed call invokes the interceptor at the current index
 * with a new chain at index + 1, so the last interceptor must respond without calling proceed.
 */
package app.network.interceptors

import app.context.Request
import app.context.Response
import kotlinx.coroutines.flow.Flow

/**
 * The default implementation of [InterceptorChain]
 */
internal class RealInterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
) : InterceptorChain {
    override fun proceed(request: Request): Flow<Response> {
        check(index < interceptors.size)

        val interceptor = interceptors[index]

        return interceptor.intercept(
            request = request,
            chain = RealInterceptorChain(
                interceptors = interceptors,
                index = index + 1
            )
        )
    }
}
