package network.apollo.signed

import A4.G_2
import A4.d_2
import A4.q_2
import B4.c_2
import B4.g_2
import B4.h_2
import B4.i_2
import jp.ellanix.tara.core.network.apollo.signedQuery.SignatureProvider

/**
 * Only when a signature is found does the request body get an extensions.signedQuery.signature
 * entry; without one the body is sent with no extensions.
 */
class SignedQueryInterceptor(
    private val serverUrl: String,
    private val signatureProvider: SignatureProvider,
) : i_2 {
    // Builds the POST body itself so that the query signature can be written into 'extensions'
    override fun a(apolloRequest: d_2<*>): h_2 {
        @Suppress("UNCHECKED_CAST")
        val operation = apolloRequest.g() as G_2<Any?>
        val customScalarAdapters = apolloRequest.c().d(q_2.h) ?: q_2.i
        val networkMethod = g_2.Post
        // With no explicit setting the query document is sent, so the server receives the full
        // text rather than just the operation id.
        val sendDocument = apolloRequest.k() ?: true

        val body = c_2.b.i(
            operation,
            customScalarAdapters,
            if (sendDocument) operation.c() else null,
        ) {
            // {"extensions":{"signedQuery":{"signature":"********"}}, ...}
            val signature = signatureProvider.findSignature(operation.b())
            // Every begin call is matched by an end call, so the nested object is closed before
            // the rest of the body is written.
            signature?.let { sQuery ->
                n1("extensions")
                m()

                n1("signedQuery")
                m()

                n1("signature")
                Y(sQuery)

                l()

                l()
            }
        }

        // This interceptor always sends POST to the fixed serverUrl, whatever the request itself
        // asked for.
        return h_2.a_2(networkMethod, serverUrl)
            .d(body)
            .e()
    }
}
