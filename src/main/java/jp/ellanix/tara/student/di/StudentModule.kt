/*
 * Two Hilt modules split the student bindings by lifetime. StudentModule sits in the singleton
 * component and binds the auth, credential, destination and sound interfaces to implementations.
 * StudentNavigationModule sits in the activity component, so each navigator is built from the
 * calling activity's context. None of the providers is scoped, so each injection gets a freshly
 * built object.
 */
package jp.ellanix.tara.student.di

import app.api3.SignupApi
import app.api3.TaraAuthApi
import app.auth.AuthApi
import app.auth.AuthRepository
import app.auth.AuthTokenRepository
import app.auth.AyaLoginRepository
import app.auth.LogoutRepository
import app.credentials.CredentialManagerWrapper
import app.distribution.DistributionPlatformProvider
import app.distribution.DistributionStoreSelector
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import app.navigation4.DestinationResolver
import app.sound.SoundEffectPlayer
import app.sound.SoundPlayer
import app.support.ApolloApiClient
import app.navigation3.AccountRegisterNavigator
import app.navigation3.AyaIntroduceForLorsaRelNavigator
import app.navigation3.LandenixNavigator
import app.navigation3.NewsNavigator
import app.navigation3.WebViewNavigator
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.qualifiers.ApplicationContext
import navigation.AccountRegisterNavigation
import navigation.AyaIntroduceForLorsaRelNavigation
import navigation.LandenixNavigation
import navigation.NewsNavigation
import navigation.WebViewNavigation
import kotlinx.serialization.json.Json

/**
 * Bindings of the student part (login, registration and the shared student screens), each built by
 * the project's own classes.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object StudentModule {
    @Provides
    fun ayaLogin(signupApi: SignupApi, json: Json): AuthApi = AyaLoginRepository(signupApi, json)

    /**
     * taraAuth and logout both build AuthTokenRepository from TaraAuthApi, one per interface.
     * Because neither is scoped, the two interfaces get separate instances.
     */
    @Provides
    fun taraAuth(taraAuthApi: TaraAuthApi): AuthRepository = AuthTokenRepository(taraAuthApi)

    @Provides
    fun logout(taraAuthApi: TaraAuthApi): LogoutRepository = AuthTokenRepository(taraAuthApi)

    /**
     * The credential manager is not fixed here. DistributionStoreSelector picks it from the
     * distribution platform each time this binding is injected.
     */
    @Provides
    fun credentials(provider: DistributionPlatformProvider): CredentialManagerWrapper =
        DistributionStoreSelector.select(provider)

    @Provides
    fun landenixUrls(api: ApolloApiClient) = DestinationResolver(api)

    @Provides
    fun soundEffects(@ApplicationContext context: Context): SoundEffectPlayer = SoundPlayer(context)
}

/** The navigation contracts of the student screens, opened from the calling activity. */
@Module
@InstallIn(ActivityComponent::class)
internal object StudentNavigationModule {
    @Provides
    fun webView(@ActivityContext context: Context): WebViewNavigation = WebViewNavigator(context)

    @Provides
    fun news(@ActivityContext context: Context): NewsNavigation = NewsNavigator(context)

    @Provides
    fun landenix(@ActivityContext context: Context): LandenixNavigation = LandenixNavigator(context)

    @Provides
    fun ayaIntroduceForLorsaRel(@ActivityContext context: Context): AyaIntroduceForLorsaRelNavigation =
        AyaIntroduceForLorsaRelNavigator(context)

    @Provides
    fun accountRegister(@ActivityContext context: Context): AccountRegisterNavigation = AccountRegisterNavigator(context)
}
