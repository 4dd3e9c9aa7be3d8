/*
 * Activity-scoped Hilt providers for the launch-side routing objects, each built from the
 * activity's own context. DistributionRouter combines that context with the distribution platform
 * provider and the server environment store. DestinationNavigator takes that router, so when a
 * navigator is requested, Hilt builds a router for it first.
 */
package jp.ellanix.tara.student.di

import android.content.Context
import app.distribution.DistributionPlatformProvider
import app.distribution.route.DestinationNavigator
import app.distribution.route.DistributionRouter
import app.environment.ServerEnvStore
import app.navigation3.GalsaLinNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import navigation.GalsaLinNavigation

/** Bindings of the launch-side screens (high-school preparation, ineligible grade, registration): the Aya app/web route. */
@Module
@InstallIn(ActivityComponent::class)
internal object LaunchSideModule {
    /**
     * There is no scope annotation, so each injection site that asks for a router gets a newly
     * built one.
     */
    @Provides
    fun router(@ActivityContext context: Context, provider: DistributionPlatformProvider, serverEnvStore: ServerEnvStore) =
        DistributionRouter(context, provider, serverEnvStore)

    @Provides
    fun ayaLauncher(router: DistributionRouter, @ActivityContext context: Context) = DestinationNavigator(router, context)

    /**
     * Bound to the GalsaLinNavigation interface, so callers depend on the contract and not on
     * GalsaLinNavigator.
     */
    @Provides
    fun galsaLin(@ActivityContext context: Context): GalsaLinNavigation = GalsaLinNavigator(context)
}
