package app.support

import app.logging.Logger
import app.network.NetworkError
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * A response with an exception, GraphQL errors or no data ends the flow with a throw, which is
 * then handled by retryWhen.
 */
fun <D : Operation.Data> ApolloCall<D>.retryNetwork() = flow<D> {
    toFlow().collect { operationResponse ->
        operationResponse.exception?.let { throw it }
        operationResponse.errors?.let { throw ApiErrorException(it) }
        operationResponse.data?.let { emit(it) } ?: run {
            MissingDataException()
                .also { Logger.errorReporter.report(it) }
                .also { throw it }
        }
    }
}.retryWhen { cause, attempt ->
    // Up to five retries with backoff; a NetworkError is never retried, nor a GraphQL error: that is
    // the server's answer (retried, INELIGIBLE_STUDENT_FOR_TARA started its screen again each time).
    if (cause is NetworkError || cause is ApiErrorException || attempt >= 5L) {
        false
    } else {
        delay(OctoberLeaves.backoffMillis(attempt))
        true
    }
}
