/*
 * Builds the app-wide platform graph from two stores and one HTTP client. One DataStore backs
 * UserPreferencesRepository, which in turn backs ServerEnvStore, the deeplink handler and the exit
 * reporter. One SharedPreferences file backs the analytics, auth and token helpers. The four REST
 * services share a single He.s_2 built from the app headers, user agent, maintenance callback and
 * Json, and each service also takes ServerEnvStore. Singleton-scoped bindings are created on first
 * injection and kept for the process; all others are rebuilt on each injection.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.analytics.AnalyticsLocals
import app.api3.AppInstructionApi
import app.api3.SignupApi
import app.api3.TaraAuthApi
import app.auth.AppInstructionRepository
import app.auth.AyaAuthPreferences
import app.auth.CheckAppInstructionRepository
import app.auth.TokenStorage
import app.deeplink.DelayedDeeplinkHandler
import app.diagnostics.ExitInfoReporter
import app.distribution.DistributionPlatformProvider
import app.environment.ServerEnvStore
import app.header.AppHeaderParams
import app.network2.ApiServiceModule
import app.network2.JsonModule
import app.prefs.UserPreferencesRepository
import app.support.UserAgentBuilder
import app.di.network.AppHeaderModule
import app.di.network.AuthModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jp.ellanix.tara.core.network.retrofit.darklaunchv2.DarklaunchV2Service
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * Bindings of the platform layer: preferences and the server setting, session storage, the REST
 * clients and services. Each one is built by the project's own factory functions.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object PlatformModule {
    /**
     * A single Json instance is shared by the token storage, the HTTP client and every service
     * factory, so all of them encode and decode with the same configuration.
     */
    @Provides
    @Singleton
    fun json(): Json = JsonModule.createJson()

    @Provides
    @Singleton
    fun dataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("tara_user_preferences") }

    /**
     * Scoped, so the entry point below and every injected class share one repository over the one
     * DataStore.
     */
    @Provides
    @Singleton
    fun userPreferencesRepository(dataStore: DataStore<Preferences>) = UserPreferencesRepository(dataStore)

    /**
     * Scoped, so all readers of the server setting share one store layered on the repository
     * above.
     */
    @Provides
    @Singleton
    fun serverEnvStore(repository: UserPreferencesRepository) = ServerEnvStore(repository)

    /**
     * Opened in private mode. This one file is shared by the analytics, auth and token helpers
     * below.
     */
    @Provides
    @Singleton
    fun sharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("tara_preferences", Context.MODE_PRIVATE)

    /**
     * This binding and the two after it are unscoped. Each injection gets a new wrapper, but all
     * of them sit on the single SharedPreferences above.
     */
    @Provides
    fun analyticsLocals(@ApplicationContext context: Context, preferences: SharedPreferences) =
        AnalyticsLocals(context, preferences)

    @Provides
    fun ayaAuthPreferences(preferences: SharedPreferences) = AyaAuthPreferences(preferences)

    @Provides
    fun tokenStorage(preferences: SharedPreferences, json: Json) = TokenStorage(preferences, json)

    @Provides
    fun distributionPlatformProvider(@ApplicationContext context: Context) = DistributionPlatformProvider(context)

    /**
     * Unscoped, so buildAppHeaders runs again on each injection with a new
     * DistributionPlatformProvider. The singleton client below takes these headers only once, when
     * it is created.
     */
    @Provides
    fun appHeaderParams(application: Application, provider: DistributionPlatformProvider): AppHeaderParams =
        AppHeaderModule.buildAppHeaders(application, provider)

    @Provides
    fun userAgentBuilder(): UserAgentBuilder = AuthModule.provideAppBuildInfo()

    /**
     * Scoped, so every class that takes the handler shares one instance over the preferences
     * repository.
     */
    @Provides
    @Singleton
    fun delayedDeeplinkHandler(repository: UserPreferencesRepository) = DelayedDeeplinkHandler(repository)

    @Provides
    fun exitInfoReporter(@ApplicationContext context: Context, repository: UserPreferencesRepository) =
        ExitInfoReporter(context, repository)

    /**
     * The single HTTP client behind the four services below. As a singleton it is built when the
     * first service is injected and reused by the other three.
     */
    @Provides
    @Singleton
    fun restHttpClient(
        @ApplicationContext context: Context,
        headers: AppHeaderParams,
        userAgent: UserAgentBuilder,
        maintenance: app.callback.MaintenanceModeCallback,
        json: Json,
    ): He.s_2 = ApiServiceModule.createHttpClient(context, headers, userAgent, maintenance, json)

    /**
     * Each service below is made by its own ApiServiceModule factory from the same client,
     * ServerEnvStore and Json, and is kept for the process once built.
     */
    @Provides
    @Singleton
    fun signupApi(client: He.s_2, serverEnvStore: ServerEnvStore, json: Json): SignupApi =
        ApiServiceModule.createServerEnvApi(client, serverEnvStore, json)

    @Provides
    @Singleton
    fun darklaunchService(client: He.s_2, serverEnvStore: ServerEnvStore, json: Json): DarklaunchV2Service =
        ApiServiceModule.createDarklaunchService(client, serverEnvStore, json)

    @Provides
    @Singleton
    fun appInstructionApi(client: He.s_2, serverEnvStore: ServerEnvStore, json: Json): AppInstructionApi =
        ApiServiceModule.createMaintenanceApi(client, serverEnvStore, json)

    @Provides
    @Singleton
    fun taraAuthApi(client: He.s_2, serverEnvStore: ServerEnvStore, json: Json): TaraAuthApi =
        ApiServiceModule.createFeatureFlagApi(client, serverEnvStore, json)

    /**
     * The service is built on the first check, not when TaraApp is injected, so that it takes the
     * server setting as it stands when the app first asks.
     */
    @Provides
    fun checkAppInstructionRepository(api: Provider<AppInstructionApi>): CheckAppInstructionRepository =
        CheckAppInstructionRepository { AppInstructionRepository(api.get()).observeAppInstructionFlag() }
}

/**
 * The app's settings store for code outside the injected classes: the server setting
 * (PrefKey.ServerEnv*) is written through it before the first request, e.g. by the start command.
 */
@dagger.hilt.EntryPoint
@InstallIn(SingletonComponent::class)
interface SettingsEntryPoint {
    /**
     * Reached through Hilt's EntryPointAccessors on the application. It returns the same singleton
     * repository that the graph injects elsewhere.
     */
    fun userPreferencesRepository(): UserPreferencesRepository
}
