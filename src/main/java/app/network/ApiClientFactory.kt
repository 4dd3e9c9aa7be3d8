/*
 * Builds the GraphQL client. It resolves the endpoint from the current server environment and
 * registers the ISO 8601 date and date-time adapters. Requests go over the given OkHttpClient
 * through the request composer, then pass the access check and the LorsaRel interceptor.
 */
package app.network

import android.content.Context
import app.callback.LorsaRelCallback
import app.environment.ServerEnvStore
import app.input.Iso8601DateScalar
import app.input.Iso8601DateTimeScalar
import app.network.common.Iso8601DateAdapter
import app.network.common.Iso8601DateTimeAdapter
import com.apollographql.apollo.ApolloClient as ApiClient
import com.apollographql.apollo.network.http.HttpNetworkTransport
import com.apollographql.apollo.network.http.DefaultHttpEngine as OkHttpEngine
import jp.ellanix.tara.core.network.apollo.signedQuery.SignatureProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.apollo.signed.SignedQueryInterceptor
import okhttp3.OkHttpClient

/**
 * [ApiClient] を生成する。
 * @param context [AccessCheckInterceptor] で使用する。
 * @param okHttpClient GraphQLを送信するクライアント
 * @param serverEnvStore [okHttpClient] を使った通信で使う環境(APIサーバーURLだけ)を保持
 */
fun createApiClient(
    context: Context,
    okHttpClient: OkHttpClient,
    serverEnvStore: ServerEnvStore,
    lorsaRelCallback: LorsaRelCallback,
    signatureProvider: SignatureProvider,
): ApiClient {
    // runBlocking blocks the calling thread until the store emits its first environment, and
    // "/api/graphql" is appended to that base URL. The endpoint is fixed when the client is built,
    // so later environment changes never reach this client.
    val taraApiEndpoint = runBlocking { serverEnvStore.observeTaraServerEnv().first().taraApiBaseUrl } + "/api/graphql"
    return ApiClient.Builder()
        .addCustomScalarAdapter(Iso8601DateScalar.iso8601Date, Iso8601DateAdapter)
        .addCustomScalarAdapter(Iso8601DateTimeScalar.iso8601DateTime, Iso8601DateTimeAdapter)
        .enableAutoPersistedQueries(false)
        .networkTransport(
            HttpNetworkTransport.Builder()
                .httpEngine(OkHttpEngine(okHttpClient))
                .httpRequestComposer(SignedQueryInterceptor(taraApiEndpoint, signatureProvider))
                .build(),
        )
        .addInterceptor(AccessCheckInterceptor(context))
        .addInterceptor(LorsaRelInterceptor(lorsaRelCallback))
        .build()
}
