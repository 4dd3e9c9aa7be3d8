package app.di

import android.content.Context
import app.brivoZo.BrivoZoApi
import app.launch.navigation.BrivoZoNavigationImpl
import app.support.ApolloApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ActivityContext
import navigation.BrivoZoNavigation

/** Mission adjust: its navigation, opened from mission detail's row, and the API its view model calls. */
@Module
@InstallIn(ActivityComponent::class)
internal object MissionAdjustNavigationModule {
    /**
     * This binding is installed in the activity component because the navigation is built with the
     * hosting activity as its context.
     */
    @Provides
    fun brivoZoNavigation(@ActivityContext context: Context): BrivoZoNavigation = BrivoZoNavigationImpl(context)
}

@Module
@InstallIn(ViewModelComponent::class)
internal object MissionAdjustModule {
    /**
     * This binding is installed in the view-model component, so only view models and what they
     * inject can receive it. Each injection wraps the ApolloApiClient in a new BrivoZoApi.
     */
    @Provides
    fun brivoZoApi(api: ApolloApiClient) = BrivoZoApi(api)
}
