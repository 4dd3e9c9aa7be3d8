/*
 * Application-component, unscoped providers for the junior-high data layer; each injection builds
 * new objects. Most of them wrap ApolloApiClient, but the mission detail repository takes
 * ApolloClient directly. The deeplink checker is backed by the singleton AppInstructionApi from
 * PlatformModule.
 */
package app.di

import app.api.ApiWrapper
import app.api3.AppInstructionApi
import app.auth.DeeplinkRepository
import app.auth.DeeplinkUrlChecker
import app.auth.MissionDetailSettingsRepository
import app.missions.MissionRepository
import app.prefs.UserPreferencesRepository
import com.apollographql.apollo.ApolloClient
import app.support.ApolloApiClient
import capability.FeatureCapabilityFetcher
import capability.FeatureCapabilityRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailRepository
import kotlinx.coroutines.flow.first
import obrivo.LessonRepository

/** Bindings of the junior-high router, main shell, home and missions: the project's own classes. */
@Module
@InstallIn(SingletonComponent::class)
internal object OriginalAModule {
    @Provides
    fun routerApi(api: ApolloApiClient) = ApiWrapper(api)

    /**
     * DeeplinkUrlChecker is bound to DeeplinkRepository here, so callers depend only on the
     * interface.
     */
    @Provides
    fun deeplinkUrlChecker(api: AppInstructionApi): DeeplinkUrlChecker = DeeplinkRepository(api)

    /**
     * The fetcher is created inline and is not a binding of its own, so each repository gets its
     * own fetcher.
     */
    @Provides
    fun featureCapabilityRepository(api: ApolloApiClient) = FeatureCapabilityRepository(FeatureCapabilityFetcher(api))

    @Provides
    fun missionRepository(api: ApolloApiClient) = MissionRepository(api)

    @Provides
    fun lessonRepository(api: ApolloApiClient) = LessonRepository(api)

    @Provides
    fun missionDetailRepository(apolloClient: ApolloClient) = MissionDetailRepository(apolloClient)

    /**
     * The settings repository is an anonymous object created per injection. It holds the
     * ApolloApiClient and uses it on each call.
     */
    @Provides
    fun missionDetailSettingsRepository(api: ApolloApiClient) = object : MissionDetailSettingsRepository {
        // Each call builds a new ApiWrapper, and first() suspends until its client flow emits
        // once. The result is true only when that emission's membership kind code equals trial;
        // every other code gives false.
        override suspend fun isTrialUser() =
            ApiWrapper(api).createClient().flow.first().membershipKind.code == MembershipKindCodeEnum.trial
    }
}
