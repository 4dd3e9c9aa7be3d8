package app.di

import android.content.Context
import app.launch.navigation.MainNavigationImpl
import app.launch.navigation.MissionDetailNavigationImpl
import app.launch.navigation.MissionListNavigationImpl
import app.launch.navigation.MissionSettingModalNavigationImpl
import app.launch.navigation.TaraSearchNavigationImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import navigation.MainNavigation
import navigation.MissionDetailNavigation
import navigation.MissionListNavigation
import navigation.MissionSettingModalNavigation
import navigation.TaraSearchNavigation

/**
 * Bindings of the junior-high router, main shell, missions and search screens: the project's own
 * navigation implementations, started from the screen's context (each added as its screen builds;
 * HomeNavigation is bound by the home part).
 */
@Module
@InstallIn(ActivityComponent::class)
internal object OriginalANavigationModule {
    /**
     * Context-taking navigations get the context of the activity they are injected into, so their
     * screens start from that activity.
     */
    @Provides
    fun mainNavigation(@ActivityContext context: Context): MainNavigation = MainNavigationImpl(context)

    /**
     * Built with no context, like the setting modal's; each injection makes a new instance.
     */
    @Provides
    fun missionListNavigation(): MissionListNavigation = MissionListNavigationImpl()

    @Provides
    fun missionDetailNavigation(@ActivityContext context: Context): MissionDetailNavigation = MissionDetailNavigationImpl(context)

    @Provides
    fun taraSearchNavigation(@ActivityContext context: Context): TaraSearchNavigation = TaraSearchNavigationImpl(context)

    @Provides
    fun missionSettingModalNavigation(): MissionSettingModalNavigation = MissionSettingModalNavigationImpl()
}
