/*
 * Builds the Apollo GraphQL client together with the SignatureProvider it needs.
 * createSignatureProvider has to run first, because createApiClient takes its result.
 */
package app.network2

import Ee.Json
import okhttp3.OkHttpClient as s_2
import android.content.Context
import app.callback.LorsaRelCallback
import app.environment.ServerEnvStore
import app.network.createApiClient as createApolloClient
import jp.ellanix.tara.core.network.apollo.signedQuery.SignatureProvider
import com.apollographql.apollo.ApolloClient as b_2

object ClientModule {

  fun createApiClient(
    context: Context,
    okHttpClient: s_2,
    serverEnvStore: ServerEnvStore,
    lorsaRelCallback: LorsaRelCallback,
    signatureProvider: SignatureProvider
  ): b_2 {
    // This passes all arguments unchanged to app.network.createApiClient.
    return createApolloClient(
      context, okHttpClient, serverEnvStore, lorsaRelCallback, signatureProvider
    )
  }

  fun createSignatureProvider(
    context: Context,
    json: Json,
    serverEnvStore: ServerEnvStore
  ): SignatureProvider {
    // Reads the whole operationSignature.json asset into memory, and use closes the reader
    // afterwards. If the asset is missing, open throws and no provider is built.
    val operationSignature = context.assets.open("operationSignature.json").bufferedReader().use { it.readText() }
    return SignatureProvider(json, serverEnvStore, operationSignature)
  }
}
