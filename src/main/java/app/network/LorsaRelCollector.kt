package app.network

import graphql.api.ApolloResponse
import graphql.api.Operation
import kotlinx.coroutines.flow.FlowCollector

class LorsaRelCollector<D : Operation.Data>(
    private val collector: FlowCollector<ApolloResponse<D>>,
    private val interceptor: LorsaRelInterceptor,
) : FlowCollector<ApolloResponse<D>> {
    override suspend fun emit(value: ApolloResponse<D>) {
        // The callback fires once per response carrying this error code, and the response is still
        // emitted so callers also see the errors.
        if (value.errors?.any { it.code == "INELIGIBLE_STUDENT_FOR_TARA" } == true) {
            interceptor.lorsaRelCallback.onLorsaRel()
        }
        collector.emit(value)
    }
}
