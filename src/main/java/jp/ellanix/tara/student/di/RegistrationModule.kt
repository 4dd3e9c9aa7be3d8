/*
 * Singleton-component providers that wrap the shared SignupApi in the registration repositories
 * and the non-paying-user use case. The email verification repository also takes a SignupApiClient
 * made by signupClient, so Hilt builds that client first whenever email verification is injected.
 */
package jp.ellanix.tara.student.di

import app.api3.SignupApi
import app.auth.SignupApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import nonpayinguser.FetchEnableNonPayingUserTestUseCase
import repository.AccountRegisterEmailVerificationRepository
import repository.AccountRegisterGradeRepository
import repository.AppAvailabilityRepository

/** Bindings of account registration: the sign-up calls' repositories, each built by the project's own classes. */
@Module
@InstallIn(SingletonComponent::class)
internal object RegistrationModule {
    /**
     * Unscoped, so every request builds a new client. The one handed to emailVerification is its
     * own instance.
     */
    @Provides
    fun signupClient(signupApi: SignupApi) = SignupApiClient(signupApi)

    @Provides
    fun grades(signupApi: SignupApi) = AccountRegisterGradeRepository(signupApi)

    @Provides
    fun appAvailability(signupApi: SignupApi) = AppAvailabilityRepository(signupApi)

    @Provides
    fun emailVerification(signupApi: SignupApi, client: SignupApiClient) =
        AccountRegisterEmailVerificationRepository(signupApi, client)

    @Provides
    fun nonPayingUserTest(signupApi: SignupApi) = FetchEnableNonPayingUserTestUseCase(signupApi)
}
