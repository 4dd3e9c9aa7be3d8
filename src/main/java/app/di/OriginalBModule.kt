package app.di

import android.content.Context
import app.launch.navigation.AlnoVioNavigationImpl
import app.launch.navigation.TelriTorNavigationImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import navigation.AlnoVioNavigation
import navigation.TelriTorNavigation

/**
 * Bindings of the junior-high courses, exams, onboarding/registration and study report screens:
 * the project's own navigation implementations, which start activities from the screen's context.
 */
@Module
@InstallIn(ActivityComponent::class)
internal object OriginalBModule {
    @Provides
    fun telriTorNavigation(@ActivityContext context: Context): TelriTorNavigation = TelriTorNavigationImpl(context)

    @Provides
    fun alnoVioNavigation(@ActivityContext context: Context): AlnoVioNavigation = AlnoVioNavigationImpl(context)
}
