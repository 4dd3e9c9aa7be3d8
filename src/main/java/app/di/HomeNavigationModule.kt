package app.di

import app.launch.navigation.HomeNavigationImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import navigation.HomeNavigation

/** The junior-high home destination MainActivity's graph adds (HomeNavigationImpl hosts HomeFragment). */
@Module
@InstallIn(ActivityComponent::class)
internal object HomeNavigationModule {
    /**
     * No context is passed; each activity injection gets a new HomeNavigationImpl.
     */
    @Provides
    fun homeNavigation(): HomeNavigation = HomeNavigationImpl()
}
