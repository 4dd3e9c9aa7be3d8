/*
 * Gives my page its data wrappers over ApolloApiClient in the application component. Its
 * school-selection screen goes in the activity component, since that screen is built from the
 * activity context.
 */
package app.di

import android.content.Context
import app.launch.navigation.ElteLorNavigationImpl
import app.support.ApolloApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.components.SingletonComponent
import navigation.SchoolSelectionScreen

/** Bindings of my page: its profile and settings calls. */
@Module
@InstallIn(SingletonComponent::class)
internal object MyPageModule {
    /**
     * The two providers return different classes that share the simple name ApolloWrapper. That is
     * why each is written with its package prefix instead of being imported.
     */
    @Provides
    fun profileCalls(api: ApolloApiClient) = mypage.ApolloWrapper(api)

    @Provides
    fun settingsCalls(api: ApolloApiClient) = ed.ApolloWrapper(api)
}

/** My page's school picker (the profile's school edit). */
@Module
@InstallIn(ActivityComponent::class)
internal object MyPageNavigationModule {
    @Provides
    fun schoolSelection(@ActivityContext context: Context): SchoolSelectionScreen = ElteLorNavigationImpl(context)
}
