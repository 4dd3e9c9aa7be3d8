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
import dagger.hilt.android.qualifiers.ApplicationContext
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

    @Provides
    fun taraAuth(taraAuthApi: TaraAuthApi): AuthRepository = AuthTokenRepository(taraAuthApi)

    @Provides
    fun logout(taraAuthApi: TaraAuthApi): LogoutRepository = AuthTokenRepository(taraAuthApi)

    @Provides
    fun credentials(provider: DistributionPlatformProvider): CredentialManagerWrapper =
        DistributionStoreSelector.select(provider)

    @Provides
    fun landenixUrls(api: ApolloApiClient) = DestinationResolver(api)

    @Provides
    fun soundEffects(@ApplicationContext context: Context): SoundEffectPlayer = SoundPlayer(context)
}
