/*
 * Loads MyPageProfileViewModel's profile from the StubServer. viewModel() wires an ApolloWrapper
 * over a StubSession API built with the junior credentials and an AuthSession over empty storage.
 * It also passes a payment loader and a restore controller, both backed by the UnpaidBilling
 * repository. The test calls loadKarteBanners and pumps the main looper until profile query data
 * appears. It then checks the displayed grade, the school code, that the billing state is
 * OtherState, and that neither a banner nor an error was set.
 */
package studentlearn

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthTokenRepository
import app.auth.AyaAuthPreferences
import app.auth.TokenStorage
import app.auth2.AuthSession
import app.banner.BannerValidator
import billing.UnpaidBilling
import app.distribution.DistributionPlatformProvider
import app.environment.ServerEnvStore
import app.network2.ApiServiceModule
import app.network2.JsonModule
import app.payment.PaymentStatusLoader
import app.payment.RestoreFlowController
import app.prefs.UserPreferencesRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import billing.SubscriptionState
import mypage.ApolloWrapper
import mypage.MyPageProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** My page's profile tab: the learner's grade, school and membership from the stand-in server, unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyPageProfileViewModelTest {
    private val server = StubServer.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    private fun viewModel(): MyPageProfileViewModel {
        val json = JsonModule.createJson()
        val shared = context.getSharedPreferences("mypage-test", Context.MODE_PRIVATE)
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("mypage-test-${System.nanoTime()}") },
        )
        // No server URL is written into these preferences, unlike the other tests; the profile
        // data comes only through the StubSession API.
        val authApi = ApiServiceModule.createFeatureFlagApi(He.s_2.a_2().c(), ServerEnvStore(preferences), json)
        return MyPageProfileViewModel(
            ApolloWrapper(StubSession.api(server, "junior", "junior-pass")),
            AuthSession(TokenStorage(shared, json), AyaAuthPreferences(shared), AuthTokenRepository(authApi)),
            PaymentStatusLoader(UnpaidBilling.repository()) { },
            RestoreFlowController(UnpaidBilling.repository()) { },
            BannerValidator(),
            DistributionPlatformProvider(context),
        )
    }

    @Test
    fun profileShowsTheGradeSchoolAndAnUnpaidMembership() {
        val viewModel = viewModel()
        // The loop below waits on the profile data, not on the banner, which must still be null
        // afterwards.
        viewModel.loadKarteBanners()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.myPageProfileQueryData == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = viewModel.state.value
        val profile = state.myPageProfileQueryData!!
        // resolveDisplayName is called inside with(state), so it runs with the state as an
        // implicit receiver while turning the grade into its label.
        assertEquals("中学1年生", with(state) { profile.myGrade.resolveDisplayName() })
        assertEquals("s-1310101", profile.mySchool?.onSchool?.code)
        // With both billing dependencies answering unpaid, the billing info must be OtherState.
        assertTrue(state.billingInfo is SubscriptionState.OtherState)
        assertNull(state.karteBanner)
        assertNull(state.error)
    }
}
