/*
 * Each navigation contract is built fresh per injection from the activity of the injecting screen.
 * Because the module is in the activity component, these bindings cannot be injected into
 * singletons.
 */
package app.di

import android.content.Context
import app.distribution.DistributionPlatformProvider
import app.launch.navigation.RouterNavigationImpl
import app.launch.navigation.UpsellNavigationImpl
import app.navigation2.LearningNavigator
import app.navigation2.MyPageNavigator
import app.navigation2.OssLicensesNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import navigation.LearningNavigation
import navigation.MyPageRoutes
import navigation.OssLicensesRoutes
import navigation.RouterNavigation
import navigation.UpsellNavigation

/** The shared navigation contracts (learning, my page, upsell, router, OSS licences), opened from the calling activity. */
@Module
@InstallIn(ActivityComponent::class)
internal object NavigationModule {
    @Provides
    fun learning(@ActivityContext context: Context): LearningNavigation = LearningNavigator(context)

    @Provides
    fun myPage(@ActivityContext context: Context): MyPageRoutes = MyPageNavigator(context)

    /**
     * Upsell navigation also receives the install-source provider. PlatformModule binds that
     * provider unscoped, so each upsell navigation gets its own instance.
     */
    @Provides
    fun upsell(@ActivityContext context: Context, provider: DistributionPlatformProvider): UpsellNavigation =
        UpsellNavigationImpl(context, provider)

    @Provides
    fun router(@ActivityContext context: Context): RouterNavigation = RouterNavigationImpl(context)

    /**
     * As with the bindings above, a new navigator is created per injection with that screen's
     * activity context.
     */
    @Provides
    fun ossLicenses(@ActivityContext context: Context): OssLicensesRoutes = OssLicensesNavigator(context)
}
