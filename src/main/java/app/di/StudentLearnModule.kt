/*
 * Application-component providers for learning, in-app review and billing, none of them scoped.
 * The billing provider is the hub: it asks PlayBillingRepository.getOrCreate for a repository
 * configured with the Aya base URL of the current server setting and an identity callback over
 * AyaAuthPreferences. runBlocking waits on the injecting thread for the first emitted server
 * setting, so that URL is read once per call of the provider. The purchase, restore, status and
 * error classes each receive that repository together with the AyaAccessTokenCallback.
 */
package app.di

import android.app.Application
import app.api2.ServiceConfig
import app.auth.AyaAuthPreferences
import app.auth.InAppReviewInfoRepository
import app.billing.subscription.ProductType
import app.billing.subscription.UserIdentifiers
import app.config.UserIdentifiersProvider
import app.billing.PlayBillingRepository
import app.common.util.InAppReviewManager
import app.payment.PaymentErrorRepository
import app.payment.PaymentStatusLoader
import app.payment.PurchaseFlowController
import app.payment.RestoreFlowController
import app.prefs.UserPreferencesRepository
import app.session.AyaAccessTokenCallback
import app.environment.ServerEnvStore
import app.support.ServerEnvHolder
import app.support.ApolloApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.ellanix.tara.student.feature.learn.LearnRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Bindings of the learning screen, upsell/billing and my page: the project's own classes. */
@Module
@InstallIn(SingletonComponent::class)
internal object StudentLearnModule {
    /**
     * A new LearnRepository wraps ApolloApiClient on each injection.
     */
    @Provides
    fun learnRepository(api: ApolloApiClient) = LearnRepository(api)

    /**
     * InAppReviewInfoRepository is created inline over the preferences repository and is not bound
     * on its own.
     */
    @Provides
    fun inAppReviewManager(preferences: UserPreferencesRepository) =
        InAppReviewManager(InAppReviewInfoRepository(preferences))

    /** The billing layer over Play Billing, its server calls sent to the Aya server of the app's server setting. */
    @Provides
    fun playBilling(application: Application, serverEnvStore: ServerEnvStore, ayaAuth: AyaAuthPreferences) =
        PlayBillingRepository.getOrCreate(
            application,
            ServiceConfig.Custom(
                ProductType.TARA,
                runBlocking { serverEnvStore.observeAyaServerEnv().first().ayaApiBaseUrl },
                emptyMap(),
            ),
            userIdentifiersProvider = object : UserIdentifiersProvider {
                // Reads AyaAuthPreferences on every call, so the id and token are not fixed when
                // the repository is built. orEmpty replaces a null id or token with an empty
                // string.
                override suspend fun getUserIdentifiers() =
                    UserIdentifiers(ayaAuth.getUserId().orEmpty(), ayaAuth.getAuthToken().orEmpty())
            },
        )

    /**
     * This controller and the two below share one shape: billing repository plus token callback.
     * Because billing is unscoped, each of their injections calls the billing provider, and so
     * getOrCreate, again.
     */
    @Provides
    fun purchaseFlow(billing: PlayBillingRepository, callback: AyaAccessTokenCallback) = PurchaseFlowController(billing, callback)

    @Provides
    fun restoreFlow(billing: PlayBillingRepository, callback: AyaAccessTokenCallback) = RestoreFlowController(billing, callback)

    @Provides
    fun paymentStatusLoader(billing: PlayBillingRepository, callback: AyaAccessTokenCallback) = PaymentStatusLoader(billing, callback)

    /**
     * Also takes the preferences repository, in addition to the billing and token dependencies of
     * the three classes above.
     */
    @Provides
    fun paymentErrorRepository(billing: PlayBillingRepository, preferences: UserPreferencesRepository, callback: AyaAccessTokenCallback) =
        PaymentErrorRepository(billing, preferences, callback)

    /**
     * ServerEnvHolder wraps the singleton ServerEnvStore, but the holder itself is new on each
     * injection.
     */
    @Provides
    fun serverEnvHolder(serverEnvStore: ServerEnvStore) = ServerEnvHolder(serverEnvStore)
}
