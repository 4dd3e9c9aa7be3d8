/*
 * Hilt module that assembles the network stack, starting from the session callbacks. The
 * OkHttpClient is built with the token-expiry and maintenance callbacks. The ApolloClient is built
 * over that OkHttpClient, together with the ineligible-student callback and a signature provider.
 * Both clients are singletons, and ApolloApiClient and LauncherApi wrap the ApolloClient on each
 * injection.
 */
package app.di

import android.app.Application
import android.content.Context
import app.alarm.usecase.CancelAllAlarms
import app.api3.TaraAuthApi
import app.auth.AyaAuthPreferences
import app.auth.TokenStorage
import app.callback.LorsaRelCallback
import app.callback.MaintenanceModeCallback
import app.callback.RefreshTokenCallback
import app.di.network.AuthModule
import app.environment.ServerEnvStore
import app.header.AppHeaderParams
import app.network2.ClientModule
import app.session.AyaAccessTokenCallback
import app.support.ApolloApiClient
import com.apollographql.apollo.ApolloClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jp.ellanix.tara.core.network.apollo.signedQuery.SignatureProvider
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * Bindings of the GraphQL client and the session callbacks (expiry, maintenance, ineligible
 * student), built by the project's own factory functions.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object GraphqlClientModule {
    /**
     * The four callback providers are unscoped, so each consumer receives whatever AuthModule
     * returns on that call.
     */
    @Provides
    fun maintenanceModeCallback(application: Application): MaintenanceModeCallback =
        AuthModule.provideServerMaintenanceCallback(application)

    /**
     * Takes the same application and token stores as the logout action below, but comes from a
     * different AuthModule factory.
     */
    @Provides
    fun refreshTokenCallback(
        application: Application,
        tokens: TokenStorage,
        ayaTokens: AyaAuthPreferences,
    ): RefreshTokenCallback = AuthModule.provideExpiredCallback(application, tokens, ayaTokens)

    @Provides
    fun ayaAccessTokenCallback(
        application: Application,
        tokens: TokenStorage,
        ayaTokens: AyaAuthPreferences,
    ): AyaAccessTokenCallback = AuthModule.provideLogoutAction(application, tokens, ayaTokens)

    /**
     * Only the ApolloClient consumes this callback; the HTTP client does not receive it.
     */
    @Provides
    fun lorsaRelCallback(application: Application, cancelAllAlarms: CancelAllAlarms): LorsaRelCallback =
        AuthModule.provideCancelAlarmsAction(application, cancelAllAlarms)

    /**
     * Singleton, so every Apollo call shares one HTTP client built with the refresh and
     * maintenance callbacks.
     */
    @Provides
    @Singleton
    fun taraHttpClient(
        taraAuthApi: TaraAuthApi,
        refreshTokenCallback: RefreshTokenCallback,
        tokens: TokenStorage,
        maintenanceModeCallback: MaintenanceModeCallback,
        headers: AppHeaderParams,
        json: Json,
    ): OkHttpClient = AuthModule.createTaraAuthService(
        taraAuthApi, refreshTokenCallback, tokens, maintenanceModeCallback, headers, json,
    )

    /**
     * Built once from the context, the JSON configuration and the server environment store, then
     * handed to the Apollo client.
     */
    @Provides
    @Singleton
    fun signatureProvider(@ApplicationContext context: Context, json: Json, serverEnvStore: ServerEnvStore): SignatureProvider =
        ClientModule.createSignatureProvider(context, json, serverEnvStore)

    /**
     * Depends on the OkHttpClient binding above, so creating it first creates the HTTP client and,
     * through that, its callbacks.
     */
    @Provides
    @Singleton
    fun apolloClient(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient,
        serverEnvStore: ServerEnvStore,
        lorsaRelCallback: LorsaRelCallback,
        signatureProvider: SignatureProvider,
    ): ApolloClient = ClientModule.createApiClient(context, okHttpClient, serverEnvStore, lorsaRelCallback, signatureProvider)

    /**
     * Unscoped, but every ApolloApiClient wraps the one singleton ApolloClient.
     */
    @Provides
    fun apolloApiClient(apolloClient: ApolloClient) = ApolloApiClient(apolloClient)

    /**
     * LauncherApi is built over that same wrapper type, on each injection.
     */
    @Provides
    fun launcherApi(api: ApolloApiClient) = LauncherApi(api)
}
