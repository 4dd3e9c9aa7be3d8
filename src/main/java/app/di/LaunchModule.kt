/*
 * Binds the two launcher contracts to implementations built on the application context rather than
 * on an activity. Because the module is in the application component, singleton-scoped classes can
 * inject them. Neither binding is scoped, so each injection makes a new object.
 */
package app.di

import android.content.Context
import app.navigation2.LauncherIntentFactory
import app.navigation2.LauncherNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import navigation.LauncherActivityCallback
import navigation.LauncherIntentProvider

/** Bindings of the ways back to the launcher (after login, logout, expiry, maintenance, alarms). */
@Module
@InstallIn(SingletonComponent::class)
internal object LaunchModule {
    @Provides
    fun launcherActivityCallback(@ApplicationContext context: Context): LauncherActivityCallback =
        LauncherNavigator(context)

    @Provides
    fun launcherIntentProvider(@ApplicationContext context: Context): LauncherIntentProvider =
        LauncherIntentFactory(context)
}
