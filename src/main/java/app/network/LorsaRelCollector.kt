/*
 * Forwards each Apollo response to the wrapped collector. Before forwarding, it calls the LorsaRel
 * callback when any error carries extension code "INELIGIBLE_STUDENT_FOR_TARA".
 */
package app.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.FlowCollector

class LorsaRelCollector<D : Operation.Data>(
    private val collector: FlowCollector<ApolloResponse<D>>,
    private val interceptor: LorsaRelInterceptor,
) : FlowCollector<ApolloResponse<D>> {
    override suspend fun emit(value: ApolloResponse<D>) {
        // Null errors or extensions count as no match, and the response is forwarded either way.
        if (value.errors?.any { it.extensions?.get("code") == "INELIGIBLE_STUDENT_FOR_TARA" } == true) {
            interceptor.lorsaRelCallback.cancelAlarmsAndIntroduce()
        }
        collector.emit(value)
    }
}
