/*
 * Builds HomeViewModel by hand with its real collaborators over a StandInServer, plus a DataStore
 * in a fresh temporary file. It then checks what loadInitialData and refreshPopup put into
 * uiState. Each test calls homeViewModel once and gets its own preferences file, so flags stored
 * by one test do not reach another. Firebase is initialised before each test through its content
 * provider. Results arrive asynchronously, so each step waits with awaitMain for the state it
 * needs.
 */
package home

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.FlagRepository
import app.auth.InAppReviewInfoRepository
import app.banner.BannerValidator
import billing.UnpaidBilling
import app.common.util.InAppReviewManager
import app.distribution.DistributionPlatformProvider
import app.payment.PaymentErrorRepository
import app.prefs.UserPreferencesRepository
import app.session.AyaAccessTokenCallback
import capability.FeatureCapabilityFetcher
import capability.FeatureCapabilityRepository
import java.io.File
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.feature.home.HomeViewModel
import jp.ellanix.tara.original.feature.home.popup.HomePopup
import originalB.StandInServer
import originalB.awaitMain
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permission.OnRequestNotificationPermissionCompletedUseCase

/** The junior-high home: the student's missions and the popup it offers, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeViewModelTest {
    private val server = StandInServer()

    /** The home logs its missions to Firebase Analytics; Firebase is set up as the app's manifest provider does. */
    @Before
    fun firebase() {
        // Robolectric creates the provider and calls its onCreate, which initialises the default
        // Firebase app before any view model logs to it.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    @After
    fun stop() = server.stop()

    private fun homeViewModel(): HomeViewModel {
        // Only the unique name is kept: the empty file is deleted at once and DataStore creates it
        // when first written. The .preferences_pb suffix is the extension
        // PreferenceDataStoreFactory requires.
        val file = File.createTempFile("home", ".preferences_pb").apply { delete() }
        val prefs = UserPreferencesRepository(PreferenceDataStoreFactory.create(produceFile = { file }))
        // The same FlagRepository is given to the view model and to the notification-permission
        // use case, so both work on one set of flags.
        val flags = FlagRepository(prefs)
        return HomeViewModel(
            SavedStateHandle(),
            MissionRequests(server.api),
            InAppReviewManager(InAppReviewInfoRepository(prefs)),
            flags,
            PaymentErrorRepository(UnpaidBilling.repository(), prefs, AyaAccessTokenCallback { }),
            BannerValidator(),
            OnRequestNotificationPermissionCompletedUseCase(flags),
            DistributionPlatformProvider(ApplicationProvider.getApplicationContext()),
            FeatureCapabilityRepository(FeatureCapabilityFetcher(server.api)),
            prefs,
        )
    }

    @Test
    fun homeShowsTheStudentsMissionsWithTheirStatus() {
        val viewModel = homeViewModel()
        viewModel.loadInitialData()
        awaitMain { viewModel.uiState.value.data != null && !viewModel.uiState.value.isLoading }

        val missions = viewModel.uiState.value.data!!.missions
        // The missions must arrive as the server's four ids in this order, with the last one
        // locked.
        assertEquals(listOf("m-1", "m-2", "m-3", "m-4"), missions.map { it.id })
        assertEquals(MissionStatus.locked, missions.last().status)
        // The onboarding status comes from the same load, so it can be checked once the data is
        // present.
        assertEquals(HomeViewModel.OnboardingStatus.Finished, viewModel.getOnboardingStatus())
    }

    @Test
    fun theRegularExamAutoScheduleReminderComesBeforeTheLandenixGuide() {
        val viewModel = homeViewModel()
        viewModel.loadInitialData()
        // The popup is requested only after data exists, so refreshPopup runs against loaded home
        // data instead of racing loadInitialData.
        awaitMain { viewModel.uiState.value.data != null }
        viewModel.refreshPopup()
        awaitMain { viewModel.uiState.value.popup != null }

        // Per the test name, the regular-exam auto-schedule popup for k1 is chosen ahead of the
        // Landenix guide.
        assertEquals(HomePopup.AlnoVioAutoSchedule("k1"), viewModel.uiState.value.popup)
    }
}
