package app.di

import app.launch.navigation.DrataViaNavigationImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import navigation.DrataViaNavigation

/** Bindings of the ui part: the junior-high study report destination (MainActivity's study-report tab). */
@Module
@InstallIn(ActivityComponent::class)
object UiModule {
    /**
     * Takes no context; each injection builds a new DrataViaNavigationImpl.
     */
    @Provides
    fun drataViaNavigation(): DrataViaNavigation = DrataViaNavigationImpl()
}
