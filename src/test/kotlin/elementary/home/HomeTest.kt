/*
 * Builds the home view model by hand over the stub server, with local preferences and no-op alarm
 * reporting, and checks what it shows for two accounts. For elementary, refreshing the mission
 * grid yields the recommended lessons, the coin count, grid pattern A and the unseen-badge state.
 * For elementary-new, the first state is onboarding at the opening movie. Showing the spotlight
 * then moves it to the normal state and posts an onboarding navigation event. Every wait polls the
 * view state while running main-looper work.
 */
package elementary.home

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import billing.UnpaidBilling
import app.home.DailyDisplayTimeStore
import app.home.HomeRepository
import app.home.OnboardingSpotlightPreferences
import app.payment.PaymentErrorRepository
import app.prefs.UserPreferencesRepository
import java.io.File
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.elementary.feature.home.HomeMissionGridPattern
import jp.ellanix.tara.elementary.feature.home.HomeState
import jp.ellanix.tara.elementary.feature.home.HomeViewModel2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reporting.AlarmReporter
import stubserver.StubServer
import stubserver.StubSession

/** The elementary home: the child's missions, coins and streak, and the onboarding coach marks, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTest {
    private val server = StubServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = server.stop()

    private fun homeViewModel(loginId: String): HomeViewModel2 {
        // A fresh file name from nanoTime on each call gives each view model its own preference
        // store, so one test's saved values are not seen by the other.
        val file = File(context.filesDir, "home-test-${System.nanoTime()}.preferences_pb")
        val prefs = UserPreferencesRepository(PreferenceDataStoreFactory.create(produceFile = { file }))
        return HomeViewModel2(
            HomeRepository(StubSession.api(server, loginId)),
            PaymentErrorRepository(UnpaidBilling.repository(), prefs) {},
            object : AlarmReporter {
                override suspend fun reportAlarmSettings() = Unit
            },
            DailyDisplayTimeStore(prefs),
            OnboardingSpotlightPreferences(prefs),
            prefs,
        )
    }

    /**
     * Polls uiState until the predicate holds or ten seconds pass, idling the main looper and
     * sleeping 20 ms each round. On timeout it returns without error and leaves the following
     * asserts to fail.
     */
    private fun HomeViewModel2.awaitHome(until: (HomeViewModel2.ViewState) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(uiState.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun missionsCoinsAndStreakOfTheChild() {
        val viewModel = homeViewModel("elementary")
        // The load is started explicitly here. The wait then needs both data and loading over, so
        // a state that has data but is still loading is not taken as final.
        viewModel.refreshMissionGrid()
        viewModel.awaitHome { it.homeData != null && !it.isLoading }

        val home = viewModel.uiState.value.homeData!!
        // The list is compared in order, so the same codes in another order fail.
        assertEquals(listOf("el-arith-3", "el-jpn-1", "el-arith-2"), home.recommendedLessonsState.lessons.map { it.missionCardFragment.lesson.code })
        assertEquals(35, home.landenixCoinCount)
        assertEquals(HomeMissionGridPattern.A, viewModel.uiState.value.missionGridPattern)
        // The badge the child earned last and has not seen yet comes before the day's greeting.
        val state = viewModel.uiState.value.kikumaruState as HomeState.AchievementBadgeEarned
        assertEquals("はじめの一歩", state.fragment.achievementBadgeStatus.latestUnconfirmedAchievedBadge!!.latestUnconfirmedAchievedBadgeFragment.name)
    }

    @Test
    fun onboardingCoachMarkIsPassedOnTap() {
        val viewModel = homeViewModel("elementary-new")
        viewModel.refreshMissionGrid()
        viewModel.awaitHome { it.homeData != null && !it.isLoading }
        assertEquals(HomeState.Onboarding(ElementaryOnboardingSavepoint.opening_guidance_movie), viewModel.uiState.value.kikumaruState)

        // The callback passed in is empty, so only the view model's own state change and
        // navigation event are checked.
        viewModel.showOnboardingSpotlight {}
        viewModel.awaitHome { it.kikumaruState == HomeState.Normal }
        assertEquals(HomeState.Normal, viewModel.uiState.value.kikumaruState)
        // A missing event gives null here, which is not true, so the test fails.
        assertEquals(true, viewModel.navigationEvents.value?.peekContent() is HomeViewModel2.HomeEvent.OnboardingNavigation)
    }
}
