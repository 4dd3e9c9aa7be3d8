package app.di

import android.content.Context
import app.launch.navigation.MainNavigationImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import navigation.MainNavigation

/**
 * Bindings of the junior-high router, main shell, missions and search screens: the project's own
 * navigation implementations, started from the screen's context (each added as its screen builds;
 * HomeNavigation is bound by the home part).
 */
@Module
@InstallIn(ActivityComponent::class)
internal object OriginalANavigationModule {
    @Provides
    fun mainNavigation(@ActivityContext context: Context): MainNavigation = MainNavigationImpl(context)
}
