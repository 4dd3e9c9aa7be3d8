/*
 * Builds PlayBillingRepository against a StubServer on a free port, with a user-identifiers
 * provider that always hands over a token the server does not know. Collecting the first payment
 * status through PaymentStatusLoader must then fail with AuthenticationFailedError. The loader's
 * invalid-token callback must also have run during that collection.
 */
package billing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api2.ServiceConfig
import app.billing.PlayBillingRepository
import app.billing.subscription.ProductType
import app.billing.subscription.UserIdentifiers
import app.config.UserIdentifiersProvider
import app.payment.PaymentStatusLoader
import jp.ellanix.client.errors.ServerError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** An Aya token the billing server no longer knows: it answers 401, and the app is told its token is invalid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingSignedOutTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun unknownTokenIsReportedAsInvalid() {
        val billing = PlayBillingRepository.getOrCreate(
            ApplicationProvider.getApplicationContext(),
            ServiceConfig.Custom(ProductType.TARA, server.baseUrl(), emptyMap()),
            userIdentifiersProvider = object : UserIdentifiersProvider {
                // The identifiers are fixed, so every server call carries the same unknown token.
                override suspend fun getUserIdentifiers() = UserIdentifiers("junior", "expired-token")
            },
        )
        var told = false

        assertThrows(ServerError.AuthenticationFailedError::class.java) {
            // first() collects only until the first element or failure; runBlocking rethrows the
            // failure, which assertThrows catches.
            runBlocking { PaymentStatusLoader(billing) { told = true }.createStatusFlow().first() }
        }
        // The callback had set told by the time the failure reached the caller.
        assertTrue(told)
    }
}
