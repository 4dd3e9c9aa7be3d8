/*
 * Wraps the downstream response flow so that a response carrying a retryable exception triggers a
 * retry with exponential backoff. A request with neither retry flag set passes straight through.
 * Because the flow is cold, each retry collects originalFlow again, which runs the rest of the
 * chain again.
 */
package app.network.interceptors

import app.context.Request
import app.context.Response
import app.network.transport.Transport
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

internal class RetryInterceptor(private val transport: Transport?) : Interceptor {
    override fun intercept(
        request: Request,
        chain: InterceptorChain
    ): Flow<Response> {

        val retryOnError = request.retryOnError ?: false
        val retryOnException = request.retryOnException ?: false

        if (!retryOnError && !retryOnException) {
            return chain.proceed(request)
        }

        // The attempt count is shared across retries of this one flow. Any response that does not
        // throw sets it back to 0, so the backoff restarts after a success.
        var attempt = 0
        val originalFlow = chain.proceed(request)
        return flow {
            val transport = if (retryOnError) getTransport() else null
            emitAll(originalFlow)
        }.onEach {
            if (retryOnException && it.exception?.isRetryable() == true) {
                throw RetryableException
            } else {
                // reset exponential backoff
                attempt = 0
            }
        }.retryWhen { e, _ ->
            when (e) {
                is RetryableException -> {
                    // The first retry waits 2^1 = 2 seconds, the next 4, then 8. Any exception
                    // other than RetryableException returns false and propagates to the collector.
                    attempt++
                    getTransport()
                    // Do exponential backoff.
                    delay(2.0.pow(attempt).toDuration(DurationUnit.SECONDS))

                    true
                }
                else -> false
            }
        }
    }

    private fun getTransport(): Transport? {
        return transport
    }

}
