package app.di

import app.auth.FlagRepository
import app.banner.BannerValidator
import app.launch.navigation.HomeNavigationImpl
import app.prefs.UserPreferencesRepository
import app.support.ApolloApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.components.SingletonComponent
import home.MissionRequests
import navigation.HomeNavigation
import permission.OnRequestNotificationPermissionCompletedUseCase

/** Bindings of the junior-high home tab: its server calls, popup flags, banners and navigation. */
@Module
@InstallIn(SingletonComponent::class)
internal object HomeModule {
    @Provides
    fun missionRequests(api: ApolloApiClient) = MissionRequests(api)

    @Provides
    fun flagRepository(preferences: UserPreferencesRepository) = FlagRepository(preferences)

    @Provides
    fun onRequestNotificationPermissionCompletedUseCase(flags: FlagRepository) =
        OnRequestNotificationPermissionCompletedUseCase(flags)

    @Provides
    fun bannerValidator() = BannerValidator()
}

@Module
@InstallIn(ActivityComponent::class)
internal object HomeNavigationModule {
    @Provides
    fun homeNavigation(): HomeNavigation = HomeNavigationImpl()
}
