package billing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api2.ServiceConfig
import app.billing.PlayBillingRepository
import app.billing.subscription.ProductType
import app.billing.subscription.UserIdentifiers
import app.config.UserIdentifiersProvider
import stubserver.StubServer
import stubserver.StubSession

/**
 * Test helper: the app's billing layer (PlayBillingRepository over Play Billing) for view-model tests of other
 * screens. PlayBillingRepository is one per process (getOrCreate keeps the first), so its server calls go to one
 * stand-in server of this test JVM, signed in as the junior-high seed account. The stand-in server answers unpaid
 * and Play Billing finds no store under Robolectric, so nothing is paid.
 */
object UnpaidBilling {
    /**
     * The server starts on first use and is never stopped, so it serves the rest of the test JVM.
     */
    private val server by lazy { StubServer.start(0) }
    /**
     * Signing in happens once, and every call after that reuses the token.
     */
    private val token by lazy { StubSession.taraToken(server, "junior", "junior-pass") }

    fun repository(): PlayBillingRepository = PlayBillingRepository.getOrCreate(
        ApplicationProvider.getApplicationContext<Application>(),
        ServiceConfig.Custom(ProductType.TARA, server.baseUrl(), emptyMap()),
        userIdentifiersProvider = object : UserIdentifiersProvider {
            // The first call here starts the server and signs in.
            override suspend fun getUserIdentifiers() = UserIdentifiers("junior", token)
        },
    )
}
