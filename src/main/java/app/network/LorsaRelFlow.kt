package app.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream flow so each emitted response is seen by LorsaRelCollector before
 * reaching the caller.
 */
class LorsaRelFlow<D : Operation.Data>(
    private val flow: Flow<ApolloResponse<D>>,
    private val interceptor: LorsaRelInterceptor,
) : Flow<ApolloResponse<D>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<D>>) {
        flow.collect(LorsaRelCollector(collector, interceptor))
    }
}
