/*
 * Hilt provider functions, installed in the application-wide component, that build the home tab's
 * dependencies. None of them is scoped, so each injection gets a new instance. The
 * notification-permission use case is given a FlagRepository from the provider below.
 */
package app.di

import app.auth.FlagRepository
import app.banner.BannerValidator
import app.prefs.UserPreferencesRepository
import app.support.ApolloApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import home.MissionRequests
import permission.OnRequestNotificationPermissionCompletedUseCase

/** Bindings of the junior-high home tab's data: its server calls, popup flags and KARTE banners. */
@Module
@InstallIn(SingletonComponent::class)
internal object HomeModule {
    @Provides
    fun missionRequests(api: ApolloApiClient) = MissionRequests(api)

    /**
     * FlagRepository sits on UserPreferencesRepository, which PlatformModule scopes as a
     * singleton. Separate FlagRepository instances therefore share one preferences repository.
     */
    @Provides
    fun flagRepository(preferences: UserPreferencesRepository) = FlagRepository(preferences)

    @Provides
    fun onRequestNotificationPermissionCompletedUseCase(flags: FlagRepository) =
        OnRequestNotificationPermissionCompletedUseCase(flags)

    @Provides
    fun bannerValidator() = BannerValidator()
}
