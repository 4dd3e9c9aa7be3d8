/*
 * Composes every Apollo request as a POST to the fixed serverUrl. The JSON body is built with
 * Apollo's default POST-body writer, and the extra-fields block adds
 * extensions.signedQuery.signature. The signature is looked up in the SignatureProvider by the
 * operation id. If no signature is found, the extensions object is left out and the body is the
 * plain default one.
 */
package network.apollo.signed

import com.apollographql.apollo.api.ApolloRequest as d_2
import com.apollographql.apollo.api.CustomScalarAdapters as q_2
import com.apollographql.apollo.api.Operation as G_2
import com.apollographql.apollo.api.http.DefaultHttpRequestComposer as c_2
import com.apollographql.apollo.api.http.HttpMethod as g_2
import com.apollographql.apollo.api.http.HttpRequest as h_2
import com.apollographql.apollo.api.http.HttpRequestComposer as i_2
import jp.ellanix.tara.core.network.apollo.signedQuery.SignatureProvider

class SignedQueryInterceptor(
    private val serverUrl: String,
    private val signatureProvider: SignatureProvider,
) : i_2 {
    // Builds the POST body itself so that the query signature can be written into 'extensions'
    override fun <D : G_2.Data> compose(apolloRequest: d_2<D>): h_2 {
        @Suppress("UNCHECKED_CAST")
        val operation = apolloRequest.operation
        // Operations that have no adapters in their execution context fall back to the empty
        // adapter set.
        val customScalarAdapters = apolloRequest.executionContext[q_2.Key] ?: q_2.Empty
        val networkMethod = g_2.Post
        // A null sendDocument counts as true, so the query text is sent unless a request sets it
        // to false.
        val sendDocument = apolloRequest.sendDocument ?: true

        // The trailing lambda writes extra fields inside the top-level body object, next to the
        // default ones.
        val body = c_2.buildPostBody(
            operation,
            customScalarAdapters,
            if (sendDocument) operation.document() else null,
        ) {
            // {"extensions":{"signedQuery":{"signature":"********"}}, ...}
            val signature = signatureProvider.findSignature(operation.id())
            // When findSignature returns null, nothing is written.
            signature?.let { sQuery ->
                name("extensions")
                beginObject()

                name("signedQuery")
                beginObject()

                name("signature")
                value(sQuery)

                endObject()

                endObject()
            }
        }

        // Only the method, the URL and the built body are set on the outgoing request.
        return h_2.Builder(networkMethod, serverUrl)
            .body(body)
            .build()
    }
}
